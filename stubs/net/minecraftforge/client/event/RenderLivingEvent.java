// Stand-in for Forge's RenderLivingEvent, fired around each living entity's render.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;
    private final RenderLivingBase<T> renderer;

    RenderLivingEvent(T entity, RenderLivingBase<T> renderer) {
        this.entity = entity;
        this.renderer = renderer;
    }

    public T getEntity() {
        return entity;
    }

    public RenderLivingBase<T> getRenderer() {
        return renderer;
    }

    /**
     * Forge marks Pre cancelable so a handler can skip the render, but nothing here can be
     * canceled.
     */
    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity, RenderLivingBase<T> renderer) {
            super(entity, renderer);
        }
    }

    public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Post(T entity, RenderLivingBase<T> renderer) {
            super(entity, renderer);
        }
    }
}
