/*
 * Turns a bow into a TNT launcher: onEnable registers a shaped recipe for a named, lored bow, and
 * /tntbow gives the same bow without the durability change. CraftItemEvent checks whether the
 * result carries the configured name, then applies the craft permission and the success broadcasts
 * or commands. When a player shoots a bow whose name and lore match the config, the arrow is
 * swapped for primed TNT with the arrow's velocity, subject to permission, TNT supply and
 * cooldown. Config is re-read on every event, so the name, lore, messages and fuse follow edits,
 * but the cooldown length does not.
 */
package me.lannotro.TnTBow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

	int TnTBowCooldown;
	double y;
	
	public void onEnable() {
		try {
			// Metrics failures are only printed to the console; enabling carries on without stats.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
		    // Failed to submit the stats :-(
			System.out.println("Error Submitting stats!");
		}
		// copyDefaults together with the later saveConfig writes any missing default keys into the
		// server's config file.
		getConfig().options().copyDefaults(true);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		saveConfig();
		// Read once at enable, so a changed cooldown needs a reload. Used as the tryCooldown
		// length, so it is treated as milliseconds.
		TnTBowCooldown = getConfig().getInt("TnTBow.Cooldown");
		
		String NeededName = getConfig().getString("TnTBow.Name");
		String NeededLore = getConfig().getString("TnTBow.Lore");
		
		List<String> Lores = new ArrayList<String>();
		// The lore is a single line with '&' colour codes translated, and the shoot handler
		// matches that exact line.
		Lores.add(ChatColor.translateAlternateColorCodes('&', NeededLore));
		
		ItemStack TnTBow = new ItemStack(Material.BOW, 1);
		ItemMeta TnTBowMeta = TnTBow.getItemMeta();
		TnTBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NeededName));
		TnTBowMeta.setLore(Lores);
		
		// The configured value goes into a damage value rather than remaining uses, e.g. 100 gives
		// setDurability(285).
		short Durability = (short) getConfig().getInt("TnTBow.Durability");
		
		TnTBow.setDurability((short) (385 - Durability));
		TnTBow.setItemMeta(TnTBowMeta);
		
		// Eight TNT around one bow; the result keeps the translated name and lore that the shoot
		// handler checks for.
		ShapedRecipe hrecipe = new ShapedRecipe(TnTBow);
		hrecipe.shape("###", "#@#", "###");
		hrecipe.setIngredient('#', Material.TNT); 
		hrecipe.setIngredient('@', Material.BOW);
		Bukkit.getServer().addRecipe(hrecipe);
	}
	
	@EventHandler
	public void StopBowCrafting(CraftItemEvent event) {
		Player crafter = (Player) event.getWhoClicked();
		String NeededName = getConfig().getString("TnTBow.Name");
		// Any crafted result with the configured display name is treated as the TNT bow, whatever
		// the recipe.
		if(ChatColor.translateAlternateColorCodes('&', NeededName).equals(event.getRecipe().getResult().getItemMeta().getDisplayName())) {
			if(!crafter.hasPermission(new Permissions().CraftBow)) {
				event.setCancelled(true);
				// The denial message is sent only when tryCooldown on the "CraftBow" key returns
				// true; the craft is cancelled either way.
				if(Cooldowns.tryCooldown(crafter, "CraftBow", 50) == true) {
					crafter.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NotAllowedToCraftTnTBow")));
				}
			} else {
				if(Cooldowns.tryCooldown(crafter, "CraftBow", 50) == true) {
					if(getConfig().getBoolean("Crafting.MessageOnSuccess.Enabled")) {
						for(String Message : getConfig().getStringList("Crafting.MessageOnSuccess.Messages")) {
							String NewMessage = Message;
							if(NewMessage.contains("%name%")) {
								// Every occurrence of %name% is replaced with the crafter's name
								// before colour codes are translated.
								NewMessage = Message.replaceAll("%name%", event.getWhoClicked().getName());
							}
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', NewMessage));
						}
					}
					
					if(getConfig().getBoolean("Crafting.CommandOnSuccess.Enabled")) {
						for(String Command : getConfig().getStringList("Crafting.CommandOnSuccess.Commands")) {
							String NewCommand = Command;
							if(Command.contains("%name%")) {
								NewCommand = Command.replaceAll("%name%", event.getWhoClicked().getName());
							}
							// Commands run as the console sender, not as the crafter.
							Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), NewCommand);
						}
					}
					
					if(getConfig().getBoolean("UseHeartParticles.OnBowCraft")) {
						ParticleEffect.HEART.display(0, 0, 0, 1, 1, crafter.getLocation(), 30);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerFireBow(EntityShootBowEvent event) {
		if(event.getEntity() instanceof Player) {
			final Player player = (Player) event.getEntity();
			// If this "BowCheck" call returns false, the handler does nothing and a normal arrow
			// is fired.
			if(Cooldowns.tryCooldown(player, "BowCheck", 50) == true) {
				ItemStack InHand = player.getItemInHand();
				String NeededName = getConfig().getString("TnTBow.Name");
				String NeededLore = getConfig().getString("TnTBow.Lore");
				// Plain, unnamed bows leave here before the name check.
				if(InHand.getItemMeta().getDisplayName() == null) {
					return;
				}
				// The name only needs to contain the configured name, but the lore must contain
				// the exact translated line.
				if(InHand.getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', NeededName))) {
					if(InHand.getItemMeta().getLore() != null && InHand.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', NeededLore))) {
						if(player.hasPermission(new Permissions().UseBow)) {
							if(getConfig().getBoolean("TnTBow.RequireTNT")) {
								// Returning here does not cancel the event, so a normal arrow is
								// still shot.
								if(!player.getInventory().contains(Material.TNT)) {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.MissingTNT")));
									return;
								}
							}
							if(Cooldowns.tryCooldown(player, "ShootBow", TnTBowCooldown)==true) {
								// 1.62 raises the spawn point to eye height; the TNT takes over
								// the arrow's velocity and the arrow is removed.
								final Entity tnt = player.getWorld().spawn(player.getLocation().add(0, 1.62, 0), TNTPrimed.class);
								tnt.setVelocity(event.getProjectile().getVelocity());
								int FuseTime = getConfig().getInt("TnTBow.FuseTime");
								((TNTPrimed) tnt).setFuseTicks(FuseTime);
								event.getProjectile().remove();
								if(getConfig().getBoolean("UseHeartParticles.OnBowShoot")) {
									// Runs every tick and shows hearts on the TNT for FuseTime
									// ticks, e.g. 80 ticks gives 80 bursts before it cancels
									// itself.
									new BukkitRunnable() {
										int countdown = getConfig().getInt("TnTBow.FuseTime");
										public void run() {
											if(countdown <= 0) {
												cancel();
											} else {
												countdown--;
												ParticleEffect.HEART.display(0, 0, 0, 1, 1, tnt.getLocation(), 30);
											}
										}
									}.runTaskTimer(Main.this, 0L, 1L);
								}
							} else {
								// Players with the bypass permission get the same launch while
								// their "ShootBow" cooldown is still running.
								if(player.hasPermission(new Permissions().BypassBowCooldown)) {
									final Entity tnt = player.getWorld().spawn(player.getLocation().add(0, 1.62, 0), TNTPrimed.class);
									tnt.setVelocity(event.getProjectile().getVelocity());
									int FuseTime = getConfig().getInt("TnTBow.FuseTime");
									((TNTPrimed) tnt).setFuseTicks(FuseTime);
									event.getProjectile().remove();
									if(getConfig().getBoolean("UseHeartParticles.OnBowShoot")) {
										new BukkitRunnable() {
										    int countdown = getConfig().getInt("TnTBow.FuseTime");
										    public void run() {
										        if(countdown <= 0) {
										            this.cancel();
										        } else {
										        	countdown--;
										        	ParticleEffect.HEART.display(0, 0, 0, 1, 1, tnt.getLocation(), 30);
										        }
										    }
										}.runTaskTimer(Main.this, 0L, 1L);
									} 
								} else {
									String Message = getConfig().getString("Messages.CooldownMessage");
									String NewMessage = Message;
									if(Message.contains("%TimeLeft%")) {
										// Adding 999 before the integer division rounds up, e.g.
										// 1500 becomes 2 and 1000 becomes 1.
										NewMessage = Message.replaceAll("%TimeLeft%", ((Cooldowns.getTimeLeft(player, "ShootBow") + 999)/1000)+"");
									}
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', NewMessage));
									// Cancelling blocks the arrow and also stops the TNT from
									// being taken below.
									event.setCancelled(true);
								}
							}
							// One TNT is taken only for a launch that went ahead, since the
							// cooldown and permission failures cancelled the event.
							if(getConfig().getBoolean("TnTBow.RequireTNT") && !event.isCancelled()) {
								player.getInventory().removeItem(new ItemStack(Material.TNT, 1));
								player.updateInventory();
							}
						} else {
							event.setCancelled(true);
							// The bow is blocked on every shot, but the denial message only
							// appears when the "NotAllowed" cooldown allows it.
							if(Cooldowns.tryCooldown(player, "NotAllowed", 50) == true) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NotAllowedToUseTnTBow")));
							}
						}
					}
				}
			}
		}
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (commandLabel.equalsIgnoreCase("tntbow")) {
            if(sender instanceof Player) {
            	Player player = (Player) sender;
            		if(player.hasPermission(new Permissions().SpawnBow)) {
            			// If this returns false, control falls through to return false without
            			// giving a bow.
            			if(Cooldowns.tryCooldown(player, "SpawnBow", 50) == true) {
            				String NeededName = getConfig().getString("TnTBow.Name");
                    		String NeededLore = getConfig().getString("TnTBow.Lore");
                    		
                    		List<String> Lores = new ArrayList<String>();
                    		Lores.add(ChatColor.translateAlternateColorCodes('&', NeededLore));
                    		
                    		ItemStack TnTBow = new ItemStack(Material.BOW, 1);
                    		ItemMeta TnTBowMeta = TnTBow.getItemMeta();
                    		TnTBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', NeededName));
                    		TnTBowMeta.setLore(Lores);
                    		
                    		TnTBow.setItemMeta(TnTBowMeta);
                    		player.getInventory().addItem(TnTBow);
                    		
                        	return true;
            			}
            		} else {
                		player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.NotAllowedToSpawnTnTBow")));
                	}
            	}
            }
		// Reached for other labels, console senders, denied players and the spawn cooldown case;
		// returning false makes Bukkit show the command's usage text.
		return false;
    }
}
