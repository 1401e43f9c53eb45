/*
 * Declares two Carpet feature rules, both off by default, as static flags other code reads.
 */
package org.garrelin.amacarpet;

import carpet.api.settings.Rule;

public class AmaCarpetSettings {
    @Rule(categories = "feature")
    public static boolean disableNetherPortalCollisionCheck = false;

    @Rule(categories = "feature")
    public static boolean reloadPortalTicket = false;
}
