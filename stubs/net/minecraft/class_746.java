// Minecraft stand-in: ClientPlayerEntity; shares the server player's inventory and attachments.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world, class_1657 server) {
        super(world);
        this.inventory = server.inventory;
        this.attachments = server.attachments;
    }
}
