// A player's cinders, kept on the player as a persistent data attachment.
package garbevan.prominentbase.data.cinders;

import com.mojang.serialization.Codec;

import garbevan.prominentbase.ProminentBase;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1657;

public final class CindersHelper {

    public static final AttachmentType<Integer> CINDERS = AttachmentRegistry.createPersistent(ProminentBase.id("cinders"), Codec.INT);

    private CindersHelper() {
    }

    public static int getCinders(class_1657 player) {
        return player.getAttachedOrElse(CINDERS, 0);
    }

    // A negative amount takes cinders.
    public static void addCinders(class_1657 player, int amount) {
        player.setAttached(CINDERS, getCinders(player) + amount);
    }
}
