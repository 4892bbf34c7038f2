package config;

/**
 * Holds the id of the configuration a module was started with.
 */
public final class ConfigHolder {
    public final int id;

    public ConfigHolder(int id) {
        this.id = id;
    }
}
