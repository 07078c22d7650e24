package io.github.valderen.plugmangui.enumerators;

import io.github.valderen.plugmangui.Main;

/**
 * The switches in config.yml, each with its default.
 */
public enum ConfigBoolean {
    CHECK_FOR_UPDATES("check-for-updates", true);

    private final String path;
    private final boolean defaultValue;

    ConfigBoolean(String path, boolean defaultValue) {
        this.path = path;
        this.defaultValue = defaultValue;
    }

    public String getPath() {
        return this.path;
    }

    public boolean getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Reads the file again, so an edit applies at once.
     */
    public boolean getBoolean() {
        return Main.getConfigManager().getBoolean(this.path);
    }
}
