/*
 * Server-side Forge handlers that drive a player progression capability and combat extras. Attach
 * and clone handlers keep the PlayerProgression capability on each player, including across
 * respawns. Two per-tick handlers then read it: one completes challenge nodes from biome,
 * structure and inventory tests, and one turns skill levels into attribute modifiers. Login, a mob
 * kill or a tick that completes a node sends a ProgressionSyncS2CPacket to the client. Separate
 * handlers add Ancestral gear XP, extra mob drops, a drop penalty and rare "king" spawns, and
 * register the /ancestral command.
 */
package fr.lorrolio.ancestralmod.event;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.item.custom.AncestralArmorItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralAxeItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralPickaxeItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralShovelItem;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.network.ProgressionSyncS2CPacket;
import fr.lorrolio.ancestralmod.rpg.PlayerProgression;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;
import fr.lorrolio.ancestralmod.worldgen.ModStructures;
import fr.lorrolio.ancestralmod.worldgen.biome.ModBiomes;

import java.util.Iterator;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ancestralmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    /**
     * Fixed modifier ids let each tick find and replace its own modifier by id, so modifiers are
     * swapped rather than stacked every tick.
     */
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("55f48350-0e1d-40e1-912c-38374d6f8516");
    private static final UUID STRENGTH_MODIFIER_ID = UUID.fromString("66f48350-0e1d-40e1-912c-38374d6f8517");
    private static final UUID HEALTH_MODIFIER_ID = UUID.fromString("77f48350-0e1d-40e1-912c-38374d6f8518");

    /**
     * Attaches a PlayerProgressionProvider under ancestralmod:properties to player entities only;
     * other entities pass through untouched.
     */
    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if(event.getObject() instanceof Player) {
            // Skips the attach when a progression capability is already reachable on the player,
            // so the same entity never gets a second provider.
            if(!((Player) event.getObject()).getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).isPresent()) {
                event.addCapability(new ResourceLocation("ancestralmod", "properties"), new PlayerProgressionProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Every clone copies progression: after a death and after a return from the End alike, the
        // game builds a new player whose capabilities start empty.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(oldStore -> {
            event.getEntity().getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(newStore -> {
                newStore.copyFrom(oldStore);
                // La progression SERA conservée via le copyFrom de la capability
            });
        });
        // Invalidated again once the copy is done, so the discarded entity's capability is no
        // longer reachable.
        event.getOriginal().invalidateCaps();
    }

    /**
     * Completes progression nodes once per server tick, and each check is gated on its
     * prerequisite node. Because the checks run in order within one tick, a node completed early
     * in the tick can unlock a later check in the same tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server counts, so each check runs once per tick and the client
        // never changes progression itself.
        if(!event.side.isServer() || event.phase != TickEvent.Phase.END) return;

        ServerPlayer player = (ServerPlayer) event.player;
        player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
            // Collects whether any node completed this tick, so at most one sync packet goes out
            // however many nodes complete together.
            boolean updated = false;
            // Needs "root", and the test is made against ModBiomes.RUINS_BIOME at the player's
            // block position. Once it completes, ruin_1, ruin_2 and orbaya can be checked further
            // down in this same tick.
            if(!progression.isCompleted("ruins_branch") && progression.isCompleted("root")) {
                if(player.m_9236_().m_204166_(player.m_20183_()).m_203565_(ModBiomes.RUINS_BIOME)) {
                    progression.complete("ruins_branch");
                    updated = true;
                }
            }
            // ruin_1 and ruin_2 use the same call chain at the player's position, one with
            // ModStructures.RUIN and one with RUIN2, and both need ruins_branch.
            if(!progression.isCompleted("ruin_1") && progression.isCompleted("ruins_branch")) {
                if(player.m_284548_().m_215010_().m_220488_(player.m_20183_(),
                        ModStructures.RUIN).m_73603_()) {
                    progression.complete("ruin_1");
                    updated = true;
                }
            }
            if(!progression.isCompleted("ruin_2") && progression.isCompleted("ruins_branch")) {
                if(player.m_284548_().m_215010_().m_220488_(player.m_20183_(),
                        ModStructures.RUIN2).m_73603_()) {
                    progression.complete("ruin_2");
                    updated = true;
                }
            }
            if(!progression.isCompleted("orbaya") && progression.isCompleted("ruins_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModBlocks.ORBAYA_LOG.get()))) {
                    progression.complete("orbaya");
                    updated = true;
                }
            }

            // The soul nodes depend on combat_branch, which is only set in onMobDeath, so holding
            // a soul before that first qualifying kill completes nothing.
            if(!progression.isCompleted("soul_zombie") && progression.isCompleted("combat_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.ZOMBIE_SOUL.get()))) {
                    progression.complete("soul_zombie");
                    updated = true;
                }
            }
            if(!progression.isCompleted("soul_skeleton") && progression.isCompleted("combat_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.SKELETON_SOUL.get()))) {
                    progression.complete("soul_skeleton");
                    updated = true;
                }
            }
            if(!progression.isCompleted("soul_creeper") && progression.isCompleted("combat_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.CREEPER_SOUL.get()))) {
                    progression.complete("soul_creeper");
                    updated = true;
                }
            }

            // Checks pour les crafts
            if(!progression.isCompleted("infuser_craft") && progression.isCompleted("tech_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModBlocks.ANCESTRAL_INFUSER.get())))
                    { progression.complete("infuser_craft"); updated = true; }
            }
            if(!progression.isCompleted("purifier_craft") && progression.isCompleted("tech_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModBlocks.ANCESTRAL_PURIFIER.get())))
                    { progression.complete("purifier_craft"); updated = true; }
            }
            if(!progression.isCompleted("forge_craft") && progression.isCompleted("tech_branch")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModBlocks.ANCESTRAL_FORGE.get())))
                    { progression.complete("forge_craft"); updated = true; }
            }
            // The tool nodes need forge_craft, which is checked just above. A player holding both
            // the forge block and the axe on a tech_branch tick therefore completes forge_craft
            // and then axe_craft in that one pass.
            if(!progression.isCompleted("axe_craft") && progression.isCompleted("forge_craft")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.ANCESTRAL_AXE.get())))
                    { progression.complete("axe_craft"); updated = true; }
            }
            if(!progression.isCompleted("pickaxe_craft") && progression.isCompleted("forge_craft")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.ANCESTRAL_PICKAXE.get())))
                    { progression.complete("pickaxe_craft"); updated = true; }
            }
            if(!progression.isCompleted("shovel_craft") && progression.isCompleted("forge_craft")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModItems.ANCESTRAL_SHOVEL.get())))
                    { progression.complete("shovel_craft"); updated = true; }
            }
            // Unlike the craft nodes, pedestal_branch hangs directly off "root" and does not need
            // tech_branch.
            if(!progression.isCompleted("pedestal_branch") && progression.isCompleted("root")) {
                if(player.m_150109_().m_36063_(new ItemStack(ModBlocks.ANCESTRAL_PEDESTAL.get())))
                    { progression.complete("pedestal_branch"); updated = true; }
            }

            // Sends one packet when this tick completed anything, whether one node or several,
            // carrying the whole progression.
            if(updated) {
                ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), player);
            }
        });
    }

    /**
     * Turns the speed, strength and vitality skill levels into attribute modifiers every server
     * tick. Unchanged levels cost only a lookup, because each update compares against the modifier
     * already present.
     */
    @SubscribeEvent
    public static void onPlayerTickBonus(TickEvent.PlayerTickEvent event) {
        if(!event.side.isServer() || event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
            // Speed effect: +1% per level (Multiply Base)
            updateAttribute(player, Attributes.f_22279_, SPEED_MODIFIER_ID, "Ancestral Speed", 
                progression.getSkillLevel("speed") * 0.01, AttributeModifier.Operation.MULTIPLY_BASE);
            
            // Strength effect: +0.5 par niveau (Addition)
            updateAttribute(player, Attributes.f_22281_, STRENGTH_MODIFIER_ID, "Ancestral Strength", 
                progression.getSkillLevel("strength") * 0.5, AttributeModifier.Operation.ADDITION);

            // Vitality effect: +2.0 HP (1 coeur) par niveau (Addition)
            double healthBonus = progression.getSkillLevel("vitality") * 2.0;
            // Max health is handled inline instead of through updateAttribute, because a rising
            // bonus must also raise current health.
            AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
            if(maxHealthAttr != null) {
                AttributeModifier existingModifier = maxHealthAttr.m_22111_(HEALTH_MODIFIER_ID);
                // Does nothing when the modifier already carries exactly this bonus, so health is
                // not touched on ordinary ticks.
                if (existingModifier == null || existingModifier.m_22218_() != healthBonus) {
                    float healthBefore = player.m_21223_();
                    float previousMax = player.m_21233_();

                    // The old modifier is removed before the new one is added. A level of zero
                    // leaves no modifier at all, so the max-health attribute goes back to its base
                    // value.
                    maxHealthAttr.m_22120_(HEALTH_MODIFIER_ID);
                    if(healthBonus > 0) {
                        maxHealthAttr.m_22118_(new AttributeModifier(HEALTH_MODIFIER_ID, "Ancestral Vitality", 
                            healthBonus, AttributeModifier.Operation.ADDITION));
                    }

                    // On ne heal que si on gagne de la vie max (et pas à chaque update s'il n'y a pas de changement)
                    if (healthBonus > (existingModifier != null ? existingModifier.m_22218_() : 0.0)) {
                        // Heals only by the gain. With the old modifier at 4.0 and vitality 3
                        // giving 6.0, healthBefore is raised by 2.0. A lower or zero bonus heals
                        // nothing.
                        player.m_21153_(healthBefore + (float)(healthBonus - (existingModifier != null ? existingModifier.m_22218_() : 0.0)));
                    }
                }
            }
        });
    }

    /**
     * Replaces the modifier with the given id whenever its amount differs from the one wanted.
     * Speed level 5 gives 0.05 with MULTIPLY_BASE, and strength level 4 gives 2.0 with ADDITION.
     * An amount of zero or less just removes it.
     */
    private static void updateAttribute(Player player, Attribute attribute, UUID uuid, String name, double amount, AttributeModifier.Operation operation) {
        AttributeInstance inst = player.m_21051_(attribute);
        if(inst != null) {
            AttributeModifier existing = inst.m_22111_(uuid);
            // An equal amount leaves the modifier in place, so a steady level causes no remove and
            // add each tick.
            if (existing == null || existing.m_22218_() != amount) {
                inst.m_22120_(uuid);
                if(amount > 0) {
                    inst.m_22118_(new AttributeModifier(uuid, name, amount, operation));
                }
            }
        }
    }

    /**
     * On login, sends the stored progression to the client, then tries the one-time Codex gift.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), player);
                
                // Donne le Codex une seule fois, si l'inventaire a de la place
                if(!progression.hasReceivedCodex() && player.m_150109_().m_36054_(new ItemStack(ModItems.ANCESTRAL_CODEX.get()))) {
                    // The flag is set only when adding the Codex stack succeeded, so a full
                    // inventory means another try at the next login. The second packet carries the
                    // updated flag to the client.
                    progression.setReceivedCodex(true);
                    ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), player);
                }
            });
        }
    }

    /**
     * Registers PlayerProgression as a capability type, which the provider attached above relies
     * on.
     */
    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerProgression.class);
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Builds /ancestral with two subcommands: codex, open to any player, and debug, which the
        // requires predicate limits.
        event.getDispatcher().register(Commands.m_82127_("ancestral")
                .then(Commands.m_82127_("codex")
                        .executes(context -> {
                            Entity entity = context.getSource().m_81373_();
                            // Hands out a Codex each time it runs, with no receivedCodex check. It
                            // returns 1 for a player source and 0 for any other source, such as a
                            // console.
                            if(entity instanceof ServerPlayer player) {
                                player.m_150109_().m_36054_(new ItemStack(ModItems.ANCESTRAL_CODEX.get()));
                                context.getSource().m_288197_(() -> Component.m_237113_("§aVous avez reçu le Codex Ancestral !"), false);
                                return 1;
                            }
                            return 0;
                        })
                )
                .then(Commands.m_82127_("debug")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            // Reports the state of one id, ancestralmod:ruin, in three places in
                            // turn: the template manager, the worldgen Structure registry and the
                            // StructureSet registry. Each lookup reports its own success or error
                            // line, and a failure does not stop the later checks.
                            MinecraftServer server = context.getSource().m_81377_();
                            StructureTemplateManager templateManager = server.m_236738_();
                            
                            ResourceLocation loc = new ResourceLocation("ancestralmod", "ruin");
                            
                            Optional<StructureTemplate> template = templateManager.m_230407_(loc);
                            if (template.isPresent()) {
                                context.getSource().m_288197_(() -> Component.m_237113_("§aSUCCESS: Template 'ruin.nbt' found and loaded!"), false);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("§cERROR: Template 'ruin.nbt' NOT FOUND at data/ancestralmod/structures/ruin.nbt"));
                            }

                            // Verification du registre de structures
                            Registry<Structure> registry = 
                                server.m_206579_().m_175515_(Registries.f_256944_);
                            // A missing id yields null here, which picks the error branch. When
                            // the structure is found, its biome holder set is printed through
                            // toString.
                            Structure structure = registry.m_7745_(loc);
                            
                            if (structure != null) {
                                context.getSource().m_288197_(() -> Component.m_237113_("§aSUCCESS: Structure 'ancestralmod:ruin' is registered!"), false);
                                HolderSet<Biome> biomes = structure.m_226559_();
                                context.getSource().m_288197_(() -> Component.m_237113_("§7Biomes tag: " + biomes.toString()), false);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("§cERROR: Structure 'ancestralmod:ruin' is NOT registered in the worldgen registry!"));
                            }

                            // Verification de la structure set
                            Registry<StructureSet> setRegistry = 
                                server.m_206579_().m_175515_(Registries.f_256998_);
                            StructureSet structureSet = setRegistry.m_7745_(loc);

                            if (structureSet != null) {
                                context.getSource().m_288197_(() -> Component.m_237113_("§aSUCCESS: StructureSet 'ancestralmod:ruin' is registered!"), false);
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("§cERROR: StructureSet 'ancestralmod:ruin' NOT FOUND! Spawning is impossible."));
                            }
                            
                            // Returns 1 even when some checks reported errors, because the result
                            // lines carry the outcome.
                            return 1;
                        })
                )
        );
    }

    /**
     * Gives XP to each Ancestral Armor piece being iterated when a player takes damage, and
     * returns early on the level flag test.
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        float damage = event.getAmount();
        if (damage <= 0) return;

        // Give XP to all Ancestral Armor pieces
        for (ItemStack stack : player.m_6168_()) {
            // A hit of 2.3 gives ceil(2.3) = 3 XP to each such piece. A zero or negative amount
            // already returned above.
            if (stack.m_41720_() instanceof AncestralArmorItem) {
                // 1 XP per point of damage taken (rounded up)
                AncestralArmorItem.addXp(stack, (int)Math.ceil(damage), player);
            }
        }
    }
    /**
     * Death handler with two independent parts: the combat challenge, which needs a ServerPlayer
     * as the damage source, and the extra drops, which roll on every such death whoever caused it.
     */
    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        // Challenges Progression
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                // Completes combat_branch on the first qualifying kill after "root". The
                // instanceof tests also match subclasses of Zombie, Skeleton and Creeper.
                if (!progression.isCompleted("combat_branch") && progression.isCompleted("root")) {
                    if (event.getEntity() instanceof Zombie || 
                        event.getEntity() instanceof Skeleton || 
                        event.getEntity() instanceof Creeper) {
                        
                        progression.complete("combat_branch");
                        // Grants 10 ancestral points once, since combat_branch then counts as
                        // completed and this branch is not entered again.
                        progression.addAncestralPoints(10);
                        ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), player);
                        player.m_240418_(Component.m_237113_("§6[Ancestral Forge] §aNouveau défi complété !"), true);
                    }
                }
            });
        }

        // Ancythium Drops
        if (event.getEntity() instanceof Zombie zombie) {
            // 15% drop chance for zombies
            if (zombie.m_217043_().m_188500_() < 0.15) {
                ItemEntity itemEntity = new ItemEntity(
                    zombie.m_9236_(), zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), new ItemStack(ModItems.ANCYTHIUM.get()));
                zombie.m_9236_().m_7967_(itemEntity);
            }

            // 1% drop: Zombie Soul
            if (zombie.m_217043_().m_188500_() < 0.01) {
                // A second, separate roll, so one zombie can drop both Ancythium (15%) and a
                // Zombie Soul (1%).
                ItemEntity itemEntity = new ItemEntity(
                    zombie.m_9236_(), zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), new ItemStack(ModItems.ZOMBIE_SOUL.get()));
                zombie.m_9236_().m_7967_(itemEntity);
            }
        } else if (event.getEntity() instanceof Skeleton skeleton) {
            // 1% drop: Skeleton Soul
            if (skeleton.m_217043_().m_188500_() < 0.01) {
                ItemEntity itemEntity = new ItemEntity(
                    skeleton.m_9236_(), skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_(), new ItemStack(ModItems.SKELETON_SOUL.get()));
                skeleton.m_9236_().m_7967_(itemEntity);
            }
        } else if (event.getEntity() instanceof Creeper creeper) {
            // 1% drop: Creeper Soul
            if (creeper.m_217043_().m_188500_() < 0.01) {
                ItemEntity itemEntity = new ItemEntity(
                    creeper.m_9236_(), creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), new ItemStack(ModItems.CREEPER_SOUL.get()));
                creeper.m_9236_().m_7967_(itemEntity);
            }
        }
    }

    /**
     * Runs on non-player deaths. It can remove Ancestral Armor from the drop list, and it resets
     * level, XP and damage on any Ancestral armor or tool that still drops.
     */
    @SubscribeEvent
    public static void onMobDrops(LivingDropsEvent event) {
        // Only mobs, not players
        if (event.getEntity() instanceof Player) return;

        Iterator<ItemEntity> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            ItemEntity drop = iterator.next();
            ItemStack stack = drop.m_32055_();

            // Ancestral Armor (6/7 chance to disappear)
            if (stack.m_41720_() instanceof AncestralArmorItem) {
                // The roll over 7 keeps the drop only when it lands on 0, so a drop survives 1
                // time in 7. That includes a king mob's armor, even though equipRoyalMob set its
                // drop chance to 1.0.
                if (event.getEntity().m_217043_().m_188503_(7) != 0) {
                    iterator.remove();
                    continue;
                }
            }

            // Ancestral Armor and Tools (Reset XP/Level)
            if (stack.m_41720_() instanceof AncestralArmorItem || 
                stack.m_41720_() instanceof AncestralAxeItem || 
                stack.m_41720_() instanceof AncestralPickaxeItem ||
                stack.m_41720_() instanceof AncestralShovelItem) {
                
                // Overwrites Level with 1 and XP with 0, the same keys applyAncestralLevel writes,
                // so a dropped king piece comes back at level 1.
                CompoundTag tag = stack.m_41784_();
                tag.m_128405_("Level", 1);
                tag.m_128405_("XP", 0);
                stack.m_41721_(0); // Also reset durability
            }
        }
    }

    /**
     * Makes a spawning zombie or skeleton a "king" when its roll over 150 lands on 0, about 0.67%
     * of spawns.
     */
    @SubscribeEvent
    public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // "King" Spawns: A tiny chance to have a very powerful version of the mob
        if (event.getEntity() instanceof Zombie zombie) {
            // 1 in 150 chance for a King Zombie
            if (zombie.m_217043_().m_188503_(150) == 0) {
                // The mob's normal setup has to run before the royal gear goes on, or it would
                // overwrite the gear afterwards.
                finalizeSpawnFirst(event);
                equipRoyalMob(zombie, true);
            }
        } else if (event.getEntity() instanceof Skeleton skeleton) {
            // 1 in 150 chance for a King Skeleton
            if (skeleton.m_217043_().m_188503_(150) == 0) {
                finalizeSpawnFirst(event);
                equipRoyalMob(skeleton, false);
            }
        }
    }

    /**
     * Runs the mob's own spawn setup now and cancels the event so it does not run again after, where
     * it would replace the royal weapon with its default one.
     */
    private static void finalizeSpawnFirst(MobSpawnEvent.FinalizeSpawn event) {
        event.getEntity().m_6518_(event.getLevel(), event.getDifficulty(), event.getSpawnType(), event.getSpawnData(), event.getSpawnTag());
        event.setCanceled(true);
    }

    /**
     * Puts four level-20 Ancestral Armor pieces on the mob, each with drop chance 1.0, and gives
     * it an enchanted main-hand weapon with drop chance 0.085. The isZombie flag picks the
     * enchanted weapon that matches the mob.
     */
    private static void equipRoyalMob(Mob mob, boolean isZombie) {
        // Full level 20 Ancestral Armor, always dropped
        ItemStack helmet = new ItemStack(ModItems.ANCESTRAL_HELMET.get());
        applyAncestralLevel(helmet, 20);
        mob.m_8061_(EquipmentSlot.HEAD, helmet);
        // Drop chance 1.0 guarantees the armor goes into the drop list, where onMobDrops then
        // applies its 1 in 7 survival roll.
        mob.m_21409_(EquipmentSlot.HEAD, 1.0f);

        ItemStack chest = new ItemStack(ModItems.ANCESTRAL_CHESTPLATE.get());
        applyAncestralLevel(chest, 20);
        mob.m_8061_(EquipmentSlot.CHEST, chest);
        mob.m_21409_(EquipmentSlot.CHEST, 1.0f);

        ItemStack legs = new ItemStack(ModItems.ANCESTRAL_LEGGINGS.get());
        applyAncestralLevel(legs, 20);
        mob.m_8061_(EquipmentSlot.LEGS, legs);
        mob.m_21409_(EquipmentSlot.LEGS, 1.0f);

        ItemStack boots = new ItemStack(ModItems.ANCESTRAL_BOOTS.get());
        applyAncestralLevel(boots, 20);
        mob.m_8061_(EquipmentSlot.FEET, boots);
        mob.m_21409_(EquipmentSlot.FEET, 1.0f);

        // High-level Weapon
        if (isZombie) {
            ItemStack sword = new ItemStack(Items.f_42393_);
            sword.m_41663_(Enchantments.f_44977_, 5);
            sword.m_41663_(Enchantments.f_44981_, 2);
            mob.m_8061_(EquipmentSlot.MAINHAND, sword);
            mob.m_21409_(EquipmentSlot.MAINHAND, 0.085f); // 8.5% drop
        } else {
            ItemStack bow = new ItemStack(Items.f_42411_);
            bow.m_41663_(Enchantments.f_44988_, 5);
            bow.m_41663_(Enchantments.f_44989_, 2);
            bow.m_41663_(Enchantments.f_44990_, 1);
            mob.m_8061_(EquipmentSlot.MAINHAND, bow);
            mob.m_21409_(EquipmentSlot.MAINHAND, 0.085f); // 8.5% drop
        }

        // Also give them some potion effects
        mob.m_7292_(new MobEffectInstance(MobEffects.f_19600_, -1, 1));
        // Amplifier 1 sets each effect at level II.
        mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, -1, 1));
    }

    /**
     * Writes Level and XP into the stack's tag, which is created if it is absent, leaving the
     * other keys as they are. XP always starts at 0.
     */
    private static void applyAncestralLevel(ItemStack stack, int level) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", level);
        tag.m_128405_("XP", 0);
    }
}
