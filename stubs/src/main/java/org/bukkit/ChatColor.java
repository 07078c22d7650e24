// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "0123456789abcdefklmnor";

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[" + CODES + "]", "");
    }

    // Turns altColorChar into § wherever a colour or format code follows it; the code is lowered.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder out = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < out.length(); i++) {
            char code = Character.toLowerCase(out.charAt(i + 1));
            if (out.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
                out.setCharAt(i, '§');
                out.setCharAt(i + 1, code);
            }
        }
        return out.toString();
    }

}
