// Stand-in for the Bukkit server: loads the plug-in and runs console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	public final List<Runnable> tasks = new ArrayList<>();
	final World world = new World();
	final CommandSender console = new CommandSender("console");
	final PluginManager pluginManager = new PluginManager();
	final List<ShapedRecipe> recipes = new ArrayList<>();
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		// Replaces any earlier server, which Bukkit.setServer refuses.
		Bukkit.server = this;
		Map<String, Object> Description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) Description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) Description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) Description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			server.dispatchCommand(server.console, in.nextLine());
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public boolean addRecipe(ShapedRecipe recipe) { return recipes.add(recipe); }
	/**
	 * Exact-name lookup; Bukkit's getPlayer also matches name prefixes, ignoring case.
	 */
	public Player getPlayer(String name) { return world.players.get(name); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		Player player = getPlayer(args.length > 1 ? args[1] : "");
		try {
			switch(args[0]) {
			case "join":
				world.players.put(args[1], new Player(args[1], new Location(world, 0, 64, 0), Arrays.asList(args).subList(2, args.length)));
				return true;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 1));
				return true;
			case "inv":
				Arrays.stream(player.getInventory().getContents()).forEach(out::println);
				return true;
			case "craft":
				for(ShapedRecipe recipe : recipes) {
					List<ItemStack> Needed = new ArrayList<>();
					for(char key : String.join("", recipe.getShape()).toCharArray()) {
						Needed.add(recipe.getIngredientMap().get(key));
					}
					// Needs only enough of each ingredient anywhere in the inventory; grid
					// placement and shape are ignored, unlike a crafting table.
					if(Needed.stream().allMatch(need -> player.getInventory().contains(need.getType(), Collections.frequency(Needed, need)))) {
						CraftItemEvent event = new CraftItemEvent(recipe, player);
						pluginManager.callEvent(event);
						if(!event.isCancelled()) {
							player.getInventory().removeItem(Needed.toArray(new ItemStack[0]));
							player.getInventory().addItem(recipe.getResult());
						}
						return true;
					}
				}
				return false;
			case "shoot":
				Entity arrow = new Entity("Arrow", player.getLocation().add(0, 1.62, 0));
				arrow.setVelocity(new Vector(0, 0, 3 * Float.parseFloat(args.length > 2 ? args[2] : "1")));
				int Before = world.entities.size();
				EntityShootBowEvent shot = new EntityShootBowEvent(player, arrow);
				pluginManager.callEvent(shot);
				world.entities.subList(Before, world.entities.size()).forEach(out::println);
				out.print(shot.isCancelled() ? "Shot cancelled\n" : arrow.isValid() ? arrow + "\n" : "");
				return true;
			case "tick":
				for(int i = Integer.parseInt(args.length > 1 ? args[1] : "1"); i > 0; i--) {
					Thread.sleep(50);
					for(Entity entity : world.entities) {
						// Moves each entity by its velocity with no gravity, drag or collisions,
						// unlike a real server.
						entity.teleport(entity.getLocation().add(entity.getVelocity().x, entity.getVelocity().y, entity.getVelocity().z));
					}
					new ArrayList<>(tasks).forEach(Runnable::run);
				}
				return true;
			case "as":
				return dispatchCommand(player, commandLine.split(" ", 3)[2]);
			}
			if(commands.containsKey(args[0])) {
				if(!plugin.onCommand(sender, new Command(args[0]), args[0], Arrays.copyOfRange(args, 1, args.length))) {
					sender.sendMessage(commands.get(args[0]).get("usage"));
				}
				return true;
			}
			out.println("Unknown command: " + commandLine);
		} catch(Exception e) {
			out.println(e);
		}
		return false;
	}
}
