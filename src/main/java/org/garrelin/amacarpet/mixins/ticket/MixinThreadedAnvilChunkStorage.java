/*
 * Runs the same ticket scan as the removePersistentTickets hook, but at the start of crash on
 * class_3898, when AmaCarpetSettings.reloadPortalTicket is on. The distance manager comes from the
 * target's own method_17263, and the dimension comes from the shadowed field_17214 level. Each
 * chunk holding a class_3230.field_19280 ticket is passed to ChunkTicketUtil.addTicket before
 * crash builds its result.
 */
package org.garrelin.amacarpet.mixins.ticket;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import net.minecraft.class_148;
import net.minecraft.class_1937;
import net.minecraft.class_3204;
import net.minecraft.class_3218;
import net.minecraft.class_3228;
import net.minecraft.class_3230;
import net.minecraft.class_3898;
import net.minecraft.class_4706;
import net.minecraft.class_5321;

import org.garrelin.amacarpet.AmaCarpetSettings;
import org.garrelin.amacarpet.utils.ChunkTicketUtil;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3898.class)
public abstract class MixinThreadedAnvilChunkStorage {
    /**
     * This is a shadow of the target's own method, so the mixin calls it directly on this
     * instance.
     */
    @Shadow
    public abstract class_3204 method_17263();

    @Shadow
    @Final
    class_3218 field_17214;

    @Inject(
            method = "crash",
            at = @At("HEAD")
    )
    private void onServerCrash(IllegalStateException illegalStateException, String string, CallbackInfoReturnable<class_148> cir) {
        if (!AmaCarpetSettings.reloadPortalTicket){
            return;
        }

        class_3204 distanceManager = this.method_17263();
        var chunkTickets = distanceManager.field_13895;

        ObjectIterator<Long2ObjectMap.Entry<class_4706<class_3228<?>>>> objectIterator = chunkTickets.long2ObjectEntrySet().fastIterator();

        // Record every chunk holding a portal ticket in this dimension
        while(objectIterator.hasNext()) {
            Long2ObjectMap.Entry<class_4706<class_3228<?>>> entry = objectIterator.next();

            long chunkLong = entry.getLongKey();

            for (class_3228<?> chunkTicket : entry.getValue()) {
                // Tickets of any other type are skipped. Only those whose method_14281 is
                // class_3230.field_19280 are recorded.
                if (chunkTicket.method_14281() == class_3230.field_19280){
                    class_5321<class_1937> dimension = this.field_17214.method_27983();
                    // If a chunk holds more than one matching ticket, it is passed once for each.
                    ChunkTicketUtil.addTicket(chunkLong, dimension);
                }

            }

        }
    }
}
