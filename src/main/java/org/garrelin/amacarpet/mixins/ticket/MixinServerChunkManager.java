/*
 * When AmaCarpetSettings.reloadPortalTicket is on, this hooks the start of removePersistentTickets
 * on class_3215 and scans every ticket in the ticket map of the distance manager. For each chunk
 * holding a ticket of type class_3230.field_19280, it passes the chunk's long key and this level's
 * dimension key to ChunkTicketUtil.addTicket. Injecting at HEAD means the scan sees the ticket map
 * before the target method's body runs.
 */
package org.garrelin.amacarpet.mixins.ticket;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import net.minecraft.class_1937;
import net.minecraft.class_3204;
import net.minecraft.class_3215;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3215.class)
public class MixinServerChunkManager {
    /**
     * The distance manager that holds the ticket map is reached through this field's method_17263.
     */
    @Shadow @Final
    public class_3898 field_17254;

    @Shadow @Final
    class_3218 field_13945;

    @Inject(method = "removePersistentTickets",at = @At("HEAD"))
    private void onReleaseTickets(CallbackInfo ci) {
        if (!AmaCarpetSettings.reloadPortalTicket){
            return;
        }

        class_3204 distanceManager = this.field_17254.method_17263();
        // field_13895 maps a packed long chunk key to that chunk's collection of tickets.
        var chunkTickets = distanceManager.field_13895;

        // A fastutil fastIterator may reuse a single entry object, so each entry's key and value
        // are read straight after next().
        ObjectIterator<Long2ObjectMap.Entry<class_4706<class_3228<?>>>> objectIterator = chunkTickets.long2ObjectEntrySet().fastIterator();

        // Record every chunk holding a portal ticket in this dimension
        while(objectIterator.hasNext()) {
            Long2ObjectMap.Entry<class_4706<class_3228<?>>> entry = objectIterator.next();

            long chunkLong = entry.getLongKey();

            for (class_3228<?> chunkTicket : entry.getValue()) {
                if (chunkTicket.method_14281() == class_3230.field_19280){
                    // The dimension is looked up once for each matching ticket, so a chunk with
                    // two matching tickets calls addTicket twice with the same key.
                    class_5321<class_1937> dimension = this.field_13945.method_27983();
                    ChunkTicketUtil.addTicket(chunkLong, dimension);
                }

            }

        }
    }
}
