/*
 * Drives the plugin end to end through ConsoleServer: start enables it in a temporary plugins
 * folder, run feeds console lines and returns everything printed, and the tests match that output.
 * Each start resets the server's plugins and players but keeps the files in the temporary folder,
 * so a second start sees what the first one wrote. Lines beginning with plugin add extra plugins,
 * and a player's windows, clicks and issued commands show up as printed lines that after and the
 * assertions pick apart.
 */
package io.github.valderen.plugmangui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import io.github.valderen.plugmangui.enumerators.Message;
import io.github.valderen.plugmangui.utilities.Utils;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlugManGUITest {

    /**
     * A disabled plugin with a description and two authors, so its list entry shows every lore
     * section and the disabled colour.
     */
    static final String WORLDEDIT = "plugin {name: WorldEdit, version: '6.1', authors: [sk89q, wizjany], description: 'In-game map editor for builders', enabled: false}";

    @TempDir
    File dir;

    // Starts the stand-in server with this plugin, loaded from the test class path.
    void start() throws Exception {
        ConsoleServer.start(new File(dir, "plugins"), getClass().getClassLoader());
    }

    // Runs the console lines and returns what the server printed.
    static String run(String... lines) throws Exception {
        // System.out is swapped for a buffer only while the lines run, and it is restored in
        // finally so an exception cannot leave the test's output captured.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // ConsoleServer.run ends by awaiting the scheduler's tasks, which lets the
            // update-check test see the async reply in the returned text.
            ConsoleServer.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        return printed.toString("UTF-8");
    }

    // The rest of each printed line that starts with the prefix.
    static List<String> after(String prefix, String out) {
        // Printed order is kept, so the subList indexes below count windows in the order they
        // opened; lines without the prefix are dropped.
        return Arrays.stream(out.split("\n")).filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).collect(Collectors.toList());
    }

    /**
     * Matches the folder ConsoleServer.start hands the plugin: plugins/ followed by the name in
     * its plugin.yml.
     */
    File file(String name) {
        return new File(dir, "plugins/PlugManGUI/" + name);
    }

    @Test
    void startWritesDefaultsAndKeepsEdits() throws Exception {
        start();
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(file("messages.yml"));
        for (Message message : Message.values()) {
            // Every message default must be written on the first start.
            assertEquals(message.getDefaultValue(), messages.getString(message.getPath()));
        }
        // The list of lines printing as one element means config.yml holds exactly the one default
        // line.
        assertEquals("[check-for-updates: true]", Files.readAllLines(file("config.yml").toPath()).toString());
        Files.write(file("config.yml").toPath(), "check-for-updates: false\n".getBytes());
        // A second start must keep the edited false rather than write the default true over it.
        start();
        assertEquals("[check-for-updates: false]", Files.readAllLines(file("config.yml").toPath()).toString());
    }

    @Test
    void listShowsEachPluginWithItsLore() throws Exception {
        start();
        // The plugin lines are added after start, so the plugin under test comes first and takes
        // slot 10, the disabled plugin 11 and the enabled one 12. The clicks hit the border, an
        // empty list slot, slot 60 with shift (past the 54-slot window, in the player's own
        // inventory) and -999 (outside any inventory); the last line is typed at the console.
        String out = run(WORLDEDIT, "plugin {name: Essentials, version: 2.17}", "join alice", "chat alice /plugmangui", "click alice 0", "click alice 13", "click alice 60 shift", "click alice -999", "plugmangui");
        // The sign counts three plugins, two enabled and one disabled, because the plugin under
        // test counts too.
        assertTrue(out.contains("alice opened Plugins (§lPage 1/1§r)\n") && out.contains("  4 SIGN:0 §7[§f§l3§7] [§a§l2§7] [§c§l1§7]\n"));
        // The description is wrapped by word onto two lines, the disabled plugin gets wool data 14
        // and red text, and a plugin without description or authors gets no such lines.
        assertTrue(out.contains("  11 WOOL:14 §c§lWorldEdit\n    |   §7Description:\n    |     §fIn-game map editor for\n    |     §fbuilders\n"
                + "    |   §7Version: §f6.1\n    |   §7Authors:\n    |     §7- §fsk89q\n    |     §7- §fwizjany\n    |   §7Status: §cDisabled\n"
                + "    | \n    | §6▸ §eClick to manage §6WorldEdit§e!\n  12 WOOL:5 §a§lEssentials\n    |   §7Version: §f2.17\n    |   §7Status: §aEnabled\n"));
        // A single page shows no page arrows, and the list has no Back arrow.
        assertTrue(out.contains("  49 DAYLIGHT_DETECTOR:0 §c§lManage All Plugins\n") && !out.contains("ARROW"));
        // Only the click at -999 is left uncancelled, and none of the four clicks opens a window,
        // since the click lines follow the list's last slot directly.
        assertTrue(out.endsWith("  53 STAINED_GLASS_PANE:15 §7Decoration\nclick cancelled\nclick cancelled\nclick cancelled\nclick not cancelled\n"
                + "[CONSOLE] §7[§bPlugManGUI§7] §cOnly players can use this command!\n"));
    }

    @Test
    void pagesHold28PluginsEach() throws Exception {
        List<String> lines = new ArrayList<>();
        // P1 to P29 fill indices 0 to 28; join, open, Next Page at 51 and Previous Page at 47
        // follow at indices 29 to 32.
        for (int i = 1; i < 30; i++) {
            lines.add("plugin {name: P" + i + ", version: '1'}");
        }
        lines.addAll(Arrays.asList("join alice", "chat alice /plugmangui", "click alice 51", "click alice 47"));
        start();
        // subList(2, 31) drops P1, P2 and both clicks: P3 to P29 plus the plugin itself make 28,
        // which must still fit on one page.
        String out = run(lines.subList(2, 31).toArray(new String[0]));
        assertTrue(out.contains("Page 1/1") && !out.contains("Next Page"));
        // Restarting clears those plugins; all 29 plus the plugin itself make 30, so two pages.
        start();
        // Splitting on the open line gives the text before the first window, then one piece per
        // window opened.
        String[] windows = run(lines.toArray(new String[0])).split("alice opened ");
        // Page 1 holds the plugin itself and P1 to P27, so the 28th entry, P27, sits in slot 43.
        assertTrue(windows[1].startsWith("Plugins (§lPage 1/2§r)") && windows[1].contains("  43 WOOL:5 §a§lP27\n"));
        assertTrue(windows[1].contains("  51 ARROW:0 §c§lNext Page\n") && !windows[1].contains("Previous"));
        // Page 2 starts again at slot 10 with P28 and P29, leaving slot 12 empty.
        assertTrue(windows[2].startsWith("Plugins (§lPage 2/2§r)") && windows[2].contains("  10 WOOL:5 §a§lP28\n"));
        assertTrue(windows[2].contains("  11 WOOL:5 §a§lP29\n") && !windows[2].contains("  12 WOOL"));
        assertTrue(windows[2].contains("  47 ARROW:0 §c§lPrevious Page\n") && !windows[2].contains("Next"));
        // Previous Page returns to page 1, and four pieces mean exactly three windows opened.
        assertTrue(windows[3].startsWith("Plugins (§lPage 1/2§r)") && windows.length == 4);
    }

    // Clicks each button in a newly opened view, that slot again once closed, then the border, an
    // empty slot, Back and WorldEdit's entry.
    static String manage(String open, int... buttons) throws Exception {
        List<String> lines = new ArrayList<>(Arrays.asList(WORLDEDIT, "join alice"));
        for (int slot : buttons) {
            // Each button round opens the list and then the view, so it adds two windows before
            // the final lines.
            lines.addAll(Arrays.asList("chat alice /plugmangui", open, "click alice " + slot));
        }
        // Slot 0 is border, 19 an empty inner slot, 49 the Back arrow, and 11 the disabled
        // plugin's entry in the list that Back reopens.
        lines.addAll(Arrays.asList("click alice " + buttons[0], "chat alice /plugmangui", open, "click alice 0", "click alice 19", "click alice 49", "click alice 11"));
        return run(lines.toArray(new String[0]));
    }

    @Test
    void singularViewIssuesEachActionForItsPlugin() throws Exception {
        start();
        // The extra lines open the view for slot 10, the plugin itself, and press Disable, showing
        // that the target name comes from the entry clicked.
        String out = manage("click alice 11", 20, 22, 24, 30, 32) + run("chat alice /plugmangui", "click alice 10", "click alice 22");
        // Only the five buttons and the final Disable issue commands; the repeated click, the
        // border, the empty slot and Back issue none.
        assertEquals(Arrays.asList("enable WorldEdit", "disable WorldEdit", "restart WorldEdit", "reload WorldEdit", "check WorldEdit", "disable PlugManGUI"),
                after("alice issued server command: /plugman ", out));
        // Five rounds open ten windows (0 to 9); then come the list at 10, the view at 11, Back's
        // list at 12, the entry's view at 13, and the extra lines' list and view at 14 and 15.
        assertEquals(Arrays.asList("Managing: §lWorldEdit", "Plugins (§lPage 1/1§r)", "Managing: §lWorldEdit", "Plugins (§lPage 1/1§r)", "Managing: §lPlugManGUI"),
                after("alice opened ", out).subList(11, 16));
    }

    @Test
    void allViewIssuesEachActionForAllPlugins() throws Exception {
        start();
        // Slot 49 of the list opens the view for all plugins; its six buttons sit at 20, 22, 24,
        // 29, 31 and 33.
        String out = manage("click alice 49", 20, 22, 24, 29, 31, 33);
        assertEquals(Arrays.asList("enable all", "disable all", "restart all", "reload all", "check all", "dump all"), after("alice issued server command: /plugman ", out));
        // Six rounds open twelve windows (0 to 11); the list at 12, the view at 13, Back's list at
        // 14 and the entry's view at 15 follow.
        assertEquals(Arrays.asList("Managing: §lAll Plugins", "Plugins (§lPage 1/1§r)", "Managing: §lWorldEdit"), after("alice opened ", out).subList(13, 16));
    }

    @Test
    void operatorsAreToldOfANewerVersion() throws Exception {
        // A one-element array lets the handler read the version the test changes later.
        String[] newest = {"2.0"};
        // Port 0 lets the system pick a free port, which getAddress reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, newest[0].length());
            exchange.getResponseBody().write(newest[0].getBytes());
            exchange.close();
        });
        server.start();
        // UpdateChecker builds its address from this property followed by the resource id, so it
        // asks the local server.
        System.setProperty("plugmangui.update-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/?resource=");
        try {
            start();
            // The notice goes only to the operator, with the two placeholders filled with 1.0 and
            // 2.0; the other player gets nothing.
            assertEquals("[alice] §7[§bPlugManGUI§7] §cYou are running version §f1.0§c, but §f2.0 §cis out!\n", run("join alice op", "join bob"));
            // An edit to messages.yml applies on the next join without a restart, with its colour
            // code translated.
            Files.write(file("messages.yml").toPath(), "outdated: '&aNewer: %newest%'\n".getBytes());
            assertEquals("[carol] §aNewer: 2.0\n", run("join carol op"));
            // An equal version sends no notice.
            newest[0] = "1.0";
            assertEquals("", run("join dave op"));
            newest[0] = "2.0";
            // Switching the check off also takes effect without a restart.
            Files.write(file("config.yml").toPath(), "check-for-updates: false\n".getBytes());
            assertEquals("", run("join erin op"));
        } finally {
            server.stop(0);
            System.clearProperty("plugmangui.update-url");
        }
    }

    @Test
    void splitStringPutsALongerWordOnALineOfItsOwn() {
        // Width 5: "a overlong" would be 10, so "a" closes; "overlong" (8) stands alone; "b c" is
        // 3; the doubled space vanishes in the split.
        assertEquals(Arrays.asList("a", "overlong", "b c"), Utils.splitString("a overlong b  c", 5));
    }

}
