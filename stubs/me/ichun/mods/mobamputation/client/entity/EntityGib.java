// Stand-in for Mob Amputation's gib: a body part, attached until it is cut off.
package me.ichun.mods.mobamputation.client.entity;

public class EntityGib {
    public boolean attached = true;
}
