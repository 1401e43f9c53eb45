/*
 * When AmaCarpetSettings.disableNetherPortalCollisionCheck is on, findOpenPosition on class_2424
 * returns the position it was given instead of running its own search.
 */
package org.garrelin.amacarpet.mixins.collision_check;

import net.minecraft.class_1297;
import net.minecraft.class_2424;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4048;

import org.garrelin.amacarpet.AmaCarpetSettings;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2424.class)
public class MixinNetherPortal {
    @Inject(method = "findOpenPosition", at = @At("HEAD"), cancellable = true)
    private static void cancelCollisionCheck(class_243 vec3d, class_3218 serverLevel, class_1297 entity, class_4048 entityDimensions, CallbackInfoReturnable<class_243> cir) {
        if (AmaCarpetSettings.disableNetherPortalCollisionCheck) {
            // Setting a return value on this cancellable HEAD callback ends the call here, so the
            // original body never runs. With the setting off, the callback does nothing and the
            // normal search goes ahead.
            cir.setReturnValue(vec3d);
        }
    }
}
