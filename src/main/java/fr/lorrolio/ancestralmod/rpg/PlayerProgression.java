/*
 * Holds one player's progression state: completed challenge ids, per-challenge counters, skill
 * levels, a codex flag and a point balance. complete ties challenges to points by crediting 50 the
 * first time an id is completed. saveNBTData and loadNBTData map this state to and from a
 * CompoundTag under fixed keys, and copyFrom duplicates every field from another instance. The
 * collection getters return the live internal set and maps, so changes made through them alter
 * this object.
 */
package fr.lorrolio.ancestralmod.rpg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class PlayerProgression {
    private final Set<String> completedChallenges = new HashSet<>();
    private final Map<String, Integer> challengeProgress = new HashMap<>();

    // --- COMPÉTENCES DU JOUEUR (id -> niveau) ---
    private final Map<String, Integer> unlockedSkills = new HashMap<>();

    private boolean receivedCodex = false;
    private int ancestralPoints = 0;

    public boolean hasReceivedCodex() { return receivedCodex; }
    public void setReceivedCodex(boolean received) { this.receivedCodex = received; }

    public int getAncestralPoints() { return ancestralPoints; }
    public void setAncestralPoints(int points) { this.ancestralPoints = points; }
    /**
     * Plain int addition, so a negative amount subtracts and a large enough total wraps past the
     * int range.
     */
    public void addAncestralPoints(int amount) { this.ancestralPoints += amount; }

    // --- GESTION DES COMPÉTENCES ---
    public int getSkillLevel(String id) { return unlockedSkills.getOrDefault(id, 0); }
    public boolean hasSkill(String id) { return getSkillLevel(id) > 0; }
    /**
     * Storing 0 keeps the key, so the id still appears in getUnlockedSkills and is saved, though
     * hasSkill reports false.
     */
    public void setSkillLevel(String id, int level) { unlockedSkills.put(id, level); }
    /**
     * Builds on getSkillLevel, so an id not yet present goes from 0 to 1.
     */
    public void upgradeSkill(String id) { unlockedSkills.put(id, getSkillLevel(id) + 1); }
    public Map<String, Integer> getUnlockedSkills() { return unlockedSkills; }

    public boolean isCompleted(String id) { return completedChallenges.contains(id); }

    /**
     * Repeat calls for the same id do nothing, so points are granted once per id: completing
     * "ruin_1" twice yields 50, not 100.
     */
    public void complete(String id) {
        if (!completedChallenges.contains(id)) {
            completedChallenges.add(id);
            addAncestralPoints(50); // 50 points par quête !
        }
    }

    public int getProgress(String id) { return challengeProgress.getOrDefault(id, 0); }
    /**
     * Missing ids count from 0, so calling addProgress("x", 3) twice leaves 6.
     */
    public void addProgress(String id, int amount) { challengeProgress.put(id, getProgress(id) + amount); }
    public void setProgress(String id, int amount) { challengeProgress.put(id, amount); }

    public Set<String> getCompletedChallenges() { return completedChallenges; }
    public Map<String, Integer> getChallengeProgress() { return challengeProgress; }

    /**
     * Each collection is cleared before copying, so entries present only here are dropped. This
     * object keeps its own set and maps and only their contents are taken from the source.
     */
    public void copyFrom(PlayerProgression source) {
        this.completedChallenges.clear();
        this.completedChallenges.addAll(source.completedChallenges);
        this.challengeProgress.clear();
        this.challengeProgress.putAll(source.challengeProgress);

        this.unlockedSkills.clear();
        this.unlockedSkills.putAll(source.unlockedSkills);

        this.receivedCodex = source.receivedCodex;
        this.ancestralPoints = source.ancestralPoints;
    }

    // --- SAUVEGARDE PERMANENTE ---
    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128379_("receivedCodex", receivedCodex);
        nbt.m_128405_("ancestralPoints", ancestralPoints);

        ListTag completedList = new ListTag();
        // The list order follows HashSet iteration, so it is not stable between saves.
        for (String id : completedChallenges) { completedList.add(StringTag.m_129297_(id)); }
        nbt.m_128365_("completed", completedList);

        CompoundTag skillsNbt = new CompoundTag();
        for (Map.Entry<String, Integer> entry : unlockedSkills.entrySet()) {
            skillsNbt.m_128405_(entry.getKey(), entry.getValue());
        }
        // Only the map form "unlockedSkillsMap" is written, keyed by skill id with the level as
        // value. The older "unlockedSkills" list is read by loadNBTData but never written here.
        nbt.m_128365_("unlockedSkillsMap", skillsNbt);

        CompoundTag progressNbt = new CompoundTag();
        for (Map.Entry<String, Integer> entry : challengeProgress.entrySet()) {
            progressNbt.m_128405_(entry.getKey(), entry.getValue());
        }
        nbt.m_128365_("progress", progressNbt);
    }

    public void loadNBTData(CompoundTag nbt) {
        this.receivedCodex = nbt.m_128471_("receivedCodex");
        this.ancestralPoints = nbt.m_128451_("ancestralPoints");

        // 9 = liste, 8 = chaîne, 10 = compound
        if (nbt.m_128425_("completed", 9)) {
            // Each collection is cleared only inside its presence check, so when an entry is
            // absent or has another tag type, the values already held are kept.
            ListTag list = nbt.m_128437_("completed", 8);
            completedChallenges.clear();
            for (int i = 0; i < list.size(); i++) { completedChallenges.add(list.m_128778_(i)); }
        }

        // Lecture des Skills (Compatible avec les vieux et les nouveaux formats NBT)
        if (nbt.m_128425_("unlockedSkillsMap", 10)) {
            CompoundTag skillsNbt = nbt.m_128469_("unlockedSkillsMap");
            unlockedSkills.clear();
            for (String key : skillsNbt.m_128431_()) {
                unlockedSkills.put(key, skillsNbt.m_128451_(key));
            }
        } else if (nbt.m_128425_("unlockedSkills", 9)) {
            // Ancien format : liste d'identifiants, chacun au niveau 1
            ListTag list = nbt.m_128437_("unlockedSkills", 8);
            unlockedSkills.clear();
            // Each id from the old list becomes level 1. When both keys exist, the map form is
            // read and the list is ignored.
            for (int i = 0; i < list.size(); i++) { unlockedSkills.put(list.m_128778_(i), 1); }
        }

        if (nbt.m_128425_("progress", 10)) {
            CompoundTag progressNbt = nbt.m_128469_("progress");
            challengeProgress.clear();
            for (String key : progressNbt.m_128431_()) { challengeProgress.put(key, progressNbt.m_128451_(key)); }
        }
    }
}
