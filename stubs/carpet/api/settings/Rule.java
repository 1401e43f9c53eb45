// Stand-in: Carpet's Rule
package carpet.api.settings;

public @interface Rule {
    String[] categories();
}
