/*
 * Stocks ancestral pedestals while a structure template is placed. For each block, the processing
 * method checks the state; for a pedestal it rewrites the block's tag data so that slot 0 holds
 * one of the configured item. Any other block passes through unchanged. The codec stores the item
 * as its registry id in an "item" field, and the type getter links each instance to the registered
 * processor type.
 */
package fr.lorrolio.ancestralmod.worldgen.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class PedestalProcessor extends StructureProcessor {
	/**
	 * The item is the only field, so a processor entry has the form {"item": <item id>}.
	 */
	public static final Codec<PedestalProcessor> CODEC =
			RecordCodecBuilder.create(instance -> instance.group(ForgeRegistries.ITEMS.getCodec().fieldOf("item")
					.forGetter(processor -> processor.item)).apply(instance, PedestalProcessor::new));

	private final Item item;

	public PedestalProcessor(Item item) {
		this.item = item;
	}

	@Nullable
	@Override
	public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos,
														StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo,
														StructurePlaceSettings settings) {
		BlockState state = relativeBlockInfo.f_74676_();

		// Only the pedestal block is changed; any other state returns relativeBlockInfo as it is.
		if (state.m_60713_(ModBlocks.ANCESTRAL_PEDESTAL.get())) {
			CompoundTag tag = relativeBlockInfo.f_74677_();

			// A pedestal placed without saved data gets a new tag, so the Items list can still be
			// written.
			if (tag == null) {
				tag = new CompoundTag();
			}

			// Fill the pedestal's inventory with the configured item in slot 0
			ListTag listtag = new ListTag();
			// new ItemStack(item) has a count of one. The stack is written into slotTag after the
			// Slot byte is set, so the one list entry carries both the slot and the stack data.
			ItemStack stack = new ItemStack(item);
			CompoundTag slotTag = new CompoundTag();
			slotTag.m_128344_("Slot", (byte)0);
			stack.m_41739_(slotTag);
			listtag.add(slotTag);

			// Any Items list already in the tag is replaced, so the pedestal holds only this item,
			// while other keys in the tag are kept.
			tag.m_128365_("Items", listtag);

			// The new info keeps the original position value and state; only the tag changes.
			return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.f_74675_(), state, tag);
		}

		return relativeBlockInfo;
	}

	@Override
	protected StructureProcessorType<?> m_6953_() {
		// ModStructureProcessorTypes.register must have run before this call, or the registry
		// object is still empty.
		return ModStructureProcessorTypes.PEDESTAL_PROCESSOR.get();
	}
}
