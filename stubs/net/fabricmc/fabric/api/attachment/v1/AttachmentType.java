// Fabric API stand-in: a data attachment type; entities keep the values.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_2960;

public record AttachmentType<A>(class_2960 identifier) {
}
