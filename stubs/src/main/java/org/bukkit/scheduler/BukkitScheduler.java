// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> tasks = new ArrayList<>();

    public synchronized void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getName() + " task");
        tasks.add(thread);
        thread.start();
    }

    // Waits until every task started so far has ended.
    public synchronized void awaitTasks() throws InterruptedException {
        for (Thread thread : tasks) {
            thread.join();
        }
        tasks.clear();
    }

}
