// Minecraft stand-in: ClientPlayerEntity, sharing the server player's state.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world, class_1657 server) {
        super(world);
        this.inventory = server.inventory;
        this.attachments = server.attachments;
    }
}
