// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

    private final Map<?, ?> yaml;

    /**
     * Takes an already parsed map and checks nothing, while Bukkit parses the YAML and rejects a
     * file without name, version or main.
     */
    public PluginDescriptionFile(Map<?, ?> yaml) {
        this.yaml = yaml;
    }

    private String get(String key) {
        Object value = yaml.get(key);
        return value == null ? null : value.toString();
    }

    public String getName() {
        return get("name");
    }

    public String getVersion() {
        return get("version");
    }

    public String getMain() {
        return get("main");
    }

    public String getDescription() {
        return get("description");
    }

    // The author key first, then the authors list.
    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (yaml.get("author") != null) {
            authors.add(get("author"));
        }
        if (yaml.get("authors") instanceof List) {
            for (Object author : (List<?>) yaml.get("authors")) {
                authors.add(author.toString());
            }
        }
        return authors;
    }

    public Map<?, ?> getCommands() {
        Object commands = yaml.get("commands");
        return commands instanceof Map ? (Map<?, ?>) commands : Collections.emptyMap();
    }

}
