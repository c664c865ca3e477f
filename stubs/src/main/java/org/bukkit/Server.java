// Bukkit API stand-in.
package org.bukkit;

import java.util.Properties;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() { return pluginManager; }

    // Loads and enables the plugin that plugin.yml names.
    public JavaPlugin start() throws Exception {
        Properties yml = new Properties();
        // Parses plugin.yml as flat Java properties, where Bukkit reads it as YAML.
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, yml.getProperty("name"));
        plugin.onEnable();
        return plugin;
    }

    public void stop() { plugin.onDisable(); }
}
