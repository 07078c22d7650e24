// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only these ids resolve here; others give null.
     */
    AIR(0), WOOL(35), DAYLIGHT_DETECTOR(151), STAINED_CLAY(159), STAINED_GLASS_PANE(160), ARROW(262), SIGN(323);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
