/*
 * Names each text of messages.yml by its flat key and default. getString hands the key to the
 * MessageManager that Main sets in onEnable, so it can be called only once the plugin is enabled.
 */
package io.github.valderen.plugmangui.enumerators;

import io.github.valderen.plugmangui.Main;

import java.util.List;

/**
 * The texts in messages.yml, each with its default in '&' colour codes. Paths stay flat.
 */
public enum Message {
    OUTDATED("outdated", "&7[&bPlugManGUI&7] &cYou are running version &f%outdated%&c, but &f%newest% &cis out!"),
    ONLY_PLAYERS("only-players", "&7[&bPlugManGUI&7] &cOnly players can use this command!");

    private final String path;
    /**
     * Only one of the two defaults is set, by whichever constructor built the constant; the other
     * stays null.
     */
    private String defaultValue;
    private List<String> defaultListValue;

    Message(String path, String defaultValue) {
        this.path = path;
        this.defaultValue = defaultValue;
    }

    Message(String path, List<String> defaultListValue) {
        this.path = path;
        this.defaultListValue = defaultListValue;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isList() {
        return this.defaultListValue != null;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public List<String> getDefaultListValue() {
        return this.defaultListValue;
    }

    public String getString() {
        return Main.getMessageManager().getString(this.path);
    }
}
