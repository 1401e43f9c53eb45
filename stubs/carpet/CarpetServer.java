// Stand-in: Carpet's CarpetServer
package carpet;

import carpet.api.settings.SettingsManager;

public class CarpetServer {
    public static SettingsManager settingsManager = new SettingsManager();

    /**
     * Does nothing in this stub, unlike Carpet, which records the extension so its callbacks run.
     */
    public static void manageExtension(CarpetExtension extension) {}
}
