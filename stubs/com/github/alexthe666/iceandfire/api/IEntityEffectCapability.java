// Stand-in for Ice and Fire's entity effect capability (2.0): whether the entity is turned to stone.
package com.github.alexthe666.iceandfire.api;

public interface IEntityEffectCapability {
    boolean isStoned();
}
