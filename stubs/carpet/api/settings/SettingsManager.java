// Stand-in: Carpet's SettingsManager
package carpet.api.settings;

public class SettingsManager {
    public void parseSettingsClass(Class<?> settingsClass) {}
}
