// Minecraft stand-in: SoundEvent.
package net.minecraft;

public record class_3414(class_2960 id) {
}
