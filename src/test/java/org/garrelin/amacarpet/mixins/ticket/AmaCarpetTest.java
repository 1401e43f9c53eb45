/*
 * Tests both rules by calling mixin handlers directly through reflection on stub objects. One test
 * checks that the portal collision handler cancels and returns the given vector only with its rule
 * on; the other adds tickets, simulates a clean stop or a crash, restarts on the same save folder
 * and compares the ticket positions each world ends up with.
 */
package org.garrelin.amacarpet.mixins.ticket;

import static org.junit.Assert.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_3204;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.server.MinecraftServer;

import org.garrelin.amacarpet.AmaCarpetServer;
import org.garrelin.amacarpet.AmaCarpetSettings;
import org.garrelin.amacarpet.mixins.collision_check.MixinNetherPortal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class AmaCarpetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Picks handlers by arity alone: every declared method whose parameter count equals
     * args.length is invoked on target, so target may be null only when each match is static.
     */
    private static void callHandler(Class<?> mixin, Object target, Object... args) throws Exception {
        for (var method : mixin.getDeclaredMethods()) {
            if (method.getParameterCount() == args.length) {
                // Handlers may be private, so access checks are turned off first.
                method.setAccessible(true);
                method.invoke(target, args);
            }
        }
    }

    @Test
    public void collisionCheckIsSkippedOnlyWithTheRuleOn() throws Exception {
        var vector = new class_243();
        for (boolean on : new boolean[] {false, true}) {
            AmaCarpetSettings.disableNetherPortalCollisionCheck = on;
            // Cancellable, so the handler is able to cancel; with the rule off it must leave both
            // the flag and the null return value untouched.
            var cir = new CallbackInfoReturnable<class_243>("findOpenPosition", true);
            callHandler(MixinNetherPortal.class, null, vector, null, null, null, cir);
            assertEquals(on, cir.isCancelled());
            // class_243 does not override equals, so this checks the very vector passed in comes
            // back.
            assertEquals(on ? vector : null, cir.getReturnValue());
        }
    }

    @Test
    public void portalTicketsComeBackAfterAStopOrACrashOnlyWithTheRuleOn() throws Exception {
        for (boolean on : new boolean[] {false, true}) {
            AmaCarpetSettings.reloadPortalTicket = on;
            for (boolean crash : new boolean[] {false, true}) {
                // Overworld never gets tickets; the nether gets back only chunk 42, and only with
                // the rule on, after both a clean stop and a crash.
                assertEquals(List.of(Set.of(), on ? Set.of(42L) : Set.of()), restart(crash));
            }
        }
    }

    /**
     * A fresh folder per call keeps runs from sharing a ticket file; the first start opens it
     * empty and the second start reloads what the shutdown handler wrote.
     */
    private List<?> restart(boolean crash) throws Exception {
        var save = folder.newFolder().toPath();
        var nether = startServer(save).get(1);
        var chunkManager = nether.method_14178();
        // Chunk 42 gets the type reloadTickets restores; chunk 43 gets a fresh type that must not
        // come back.
        chunkManager.method_17297(class_3230.field_19280, new class_1923(42), 3, null);
        chunkManager.method_17297(new class_3230<>(), new class_1923(43), 3, null);
        if (crash) {
            // Crash path: an anonymous subclass returns the nether's ticket manager and has its
            // world set to the nether before the three-argument handler runs.
            var storage = new MixinThreadedAnvilChunkStorage() {
                public class_3204 method_17263() {
                    return chunkManager.field_17254.method_17263();
                }
            };
            storage.field_17214 = nether;
            callHandler(MixinThreadedAnvilChunkStorage.class, storage, null, null, null);
        } else {
            var mixin = new MixinServerChunkManager();
            mixin.field_17254 = chunkManager.field_17254;
            mixin.field_13945 = nether;
            callHandler(MixinServerChunkManager.class, mixin, new CallbackInfo("removePersistentTickets", false));
        }
        // One key set per world of the second start, overworld first.
        return startServer(save).stream().map(world -> world.method_14178().field_17254.method_17263().field_13895.keySet()).toList();
    }

    /**
     * Runs only the world-load hook, which closes the util's shared stream from any earlier start
     * and reopens this folder's file; index 1 is the nether.
     */
    private static List<class_3218> startServer(Path save) {
        var worlds = List.of(new class_3218("minecraft:overworld"), new class_3218("minecraft:the_nether"));
        new AmaCarpetServer().onServerLoadedWorlds(new MinecraftServer(save, worlds));
        return worlds;
    }
}
