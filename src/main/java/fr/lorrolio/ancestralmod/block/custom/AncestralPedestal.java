/*
 * Implements a pedestal that holds a single display item in an AncestralPedestalBlockEntity,
 * placed and taken back by hand. Using it with an item while it is empty stores a one-item copy.
 * That same placement is checked against the player's progression capability: challenges whose
 * prerequisite is complete are marked done, and the progression is synced to the client when any
 * change. Using it while it holds an item returns the item to an empty hand or spawns it above the
 * block. Two boolean state properties default to false, and the stored item drops when the block
 * is replaced.
 */
package fr.lorrolio.ancestralmod.block.custom;

import fr.lorrolio.ancestralmod.blockentity.AncestralPedestalBlockEntity;
import fr.lorrolio.ancestralmod.blockentity.ModBlockEntities;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.network.ProgressionSyncS2CPacket;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class AncestralPedestal extends BaseEntityBlock {

    /**
     * Added to the state definition in m_7926_ and set to false in the constructor's default
     * state.
     */
    public static final BooleanProperty HAS_BONE_MEAL = BooleanProperty.m_61465_("bone_meal");
    public static final BooleanProperty HAS_SOUL = BooleanProperty.m_61465_("soul");

    // Hitbox précise selon le modèle du piédestal
    public static final VoxelShape SHAPE = Shapes.m_83124_(
            // Base (y=0 à y=1)
            Block.m_49796_(2, 0, 2, 14, 1, 14),
            // Socle supérieur (y=14 à y=15)
            Block.m_49796_(2, 14, 2, 14, 15, 14),
            // Corps extérieur (y=13 à y=14)
            Block.m_49796_(1, 13, 1, 15, 14, 15),
            // Cylindre intérieur (y=1 à y=13)
            Block.m_49796_(3, 1, 3, 13, 2, 13),
            Block.m_49796_(3, 12, 3, 13, 13, 13),
            Block.m_49796_(4, 2, 4, 12, 12, 12)
    );

    public AncestralPedestal() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(3.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_60953_(state -> 7));
        // m_7926_ has added both properties by the time this runs, so they can be given values in
        // the default state. A property not added there could not be set.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(HAS_BONE_MEAL, false)
                .m_61124_(HAS_SOUL, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here for the default state above and any state using them
        // to be valid.
        builder.m_61104_(HAS_BONE_MEAL, HAS_SOUL);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AncestralPedestalBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return m_152132_(blockEntityType, ModBlockEntities.ANCESTRAL_PEDESTAL.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralPedestalBlockEntity pedestal) {
                ItemStack heldItem = player.m_21120_(hand);
                // The branch depends on both stacks. A held item with an empty pedestal places. A
                // filled pedestal takes, whatever is held. An empty hand with an empty pedestal
                // falls through to the final SUCCESS.
                ItemStack pedestalItem = pedestal.getDisplayItem();

                // Si on a un item en main et que le piédestal est vide -> placer
                if (!heldItem.m_41619_() && pedestalItem.m_41619_()) {
                    ItemStack toPlace = heldItem.m_41777_();
                    // Only a one-count copy goes to the entity, so the stack in the hand stays a
                    // separate object. The pedestal never stores more than one item.
                    toPlace.m_41764_(1);
                    pedestal.setDisplayItem(toPlace);

                    // Vérifier les achievements pour le piédestal
                    if (player instanceof ServerPlayer serverPlayer) {
                        // Challenges are checked only for a ServerPlayer whose capability is
                        // present. Otherwise the item is still placed, but nothing is completed or
                        // synced.
                        serverPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                            // changed gathers the results of all five checks, so the sync packet
                            // and message are sent once per placement.
                            boolean changed = false;

                            // Achievement d'étape 2: poudre d'os ou charbon de bois
                            if (!progression.isCompleted("pedestal_bonemeal")
                                    && progression.isCompleted("pedestal_branch")) {
                                // Each check needs its challenge not yet complete and its
                                // prerequisite complete: pedestal_bonemeal and pedestal_charcoal
                                // need pedestal_branch. Placing the right item before
                                // pedestal_branch is done completes nothing.
                                if (heldItem.m_150930_(Items.f_42499_)) {
                                    progression.complete("pedestal_bonemeal");
                                    changed = true;
                                }
                            }

                            if (!progression.isCompleted("pedestal_charcoal")
                                    && progression.isCompleted("pedestal_branch")) {
                                if (heldItem.m_150930_(Items.f_42414_)) {
                                    progression.complete("pedestal_charcoal");
                                    changed = true;
                                }
                            }

                            // Achievements spawners
                            if (!progression.isCompleted("spawn_zombie")
                                    && progression.isCompleted("pedestal_spawner")) {
                                // The three soul checks share the pedestal_spawner prerequisite.
                                // Each soul item completes only its own spawn_ challenge.
                                if (heldItem.m_150930_(ModItems.ZOMBIE_SOUL.get())) {
                                    progression.complete("spawn_zombie");
                                    changed = true;
                                }
                            }

                            if (!progression.isCompleted("spawn_skeleton")
                                    && progression.isCompleted("pedestal_spawner")) {
                                if (heldItem.m_150930_(ModItems.SKELETON_SOUL.get())) {
                                    progression.complete("spawn_skeleton");
                                    changed = true;
                                }
                            }

                            if (!progression.isCompleted("spawn_creeper")
                                    && progression.isCompleted("pedestal_spawner")) {
                                if (heldItem.m_150930_(ModItems.CREEPER_SOUL.get())) {
                                    progression.complete("spawn_creeper");
                                    changed = true;
                                }
                            }

                            // Only when something changed does the whole progression object go to
                            // this player through ModMessages, followed by a fixed text message.
                            if (changed) {
                                ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), serverPlayer);
                                serverPlayer.m_240418_(
                                        Component.m_237113_("§6[Ancestral Forge] §aNouveau défi complété !"),
                                        true
                                );
                            }
                        });
                    }

                    // The shrink comes after the progression checks, which still read heldItem.
                    // Reduced first, a last single item would leave an empty stack that matches no
                    // challenge item. With m_7500_ true, the hand keeps its full count.
                    if (!player.m_7500_()) {
                        heldItem.m_41774_(1);
                    }
                    // Returning here stops a placement from falling into the take branch in the
                    // same use, since the pedestal now holds an item.
                    return InteractionResult.SUCCESS;
                }

                // S'il y a quelque chose sur le piédestal -> récupérer
                if (!pedestalItem.m_41619_()) {
                    ItemStack extracted = pedestalItem.m_41777_();
                    // Placement always stores one item, so the one-count copy handed back matches
                    // what was placed. The entity is then set to ItemStack.f_41583_.
                    extracted.m_41764_(1);
                    pedestal.setDisplayItem(ItemStack.f_41583_);

                    // An empty hand receives the item directly. Otherwise it spawns at the block's
                    // centre, 1.5 above its base: pos (10, 64, -3) gives (10.5, 65.5, -2.5).
                    if (heldItem.m_41619_()) {
                        player.m_21008_(hand, extracted);
                    } else {
                        // Si on a déjà un item en main, le faire apparaître au-dessus du bloc
                        ItemEntity itemEntity = new ItemEntity(level,
                                pos.m_123341_() + 0.5,
                                pos.m_123342_() + 1.5,
                                pos.m_123343_() + 0.5,
                                extracted);
                        level.m_7967_(itemEntity);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Reached when f_46443_ is true, when the entity is missing or of another type, or when
        // hand and pedestal are both empty. The result is still SUCCESS.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only if m_60734_() differs between the old and new state. Another state of
        // the same block keeps the stored item.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralPedestalBlockEntity pedestal) {
                // Drop l'item s'il y en a un
                ItemStack item = pedestal.getDisplayItem();
                if (!item.m_41619_()) {
                    // The single display item is spawned as one entity at the block's centre, 1.0
                    // above its base, instead of scattering an item list.
                    ItemEntity itemEntity = new ItemEntity(level,
                            pos.m_123341_() + 0.5,
                            pos.m_123342_() + 1.0,
                            pos.m_123343_() + 0.5,
                            item);
                    level.m_7967_(itemEntity);
                }
            }
        }
        // super comes last so the block entity can still be read before BaseEntityBlock's removal
        // discards it.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
