// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;
    private String name;

    public final void init(Server server, String name) { this.server = server; this.name = name; }

    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return server; }
    public String getName() { return name; }
    /**
     * Looks up a logger by the plugin's name; Bukkit gives each plugin its own PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
}
