// Minecraft stand-in: SoundManager: prints what is played.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) { class_310.log.accept("sound " + sound.sound().id()); }
}
