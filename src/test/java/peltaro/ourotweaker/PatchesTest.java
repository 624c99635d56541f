/*
 * Checks five mod patches through the patched classes' own entry points. An Antique Atlas anywhere
 * in the inventory must drive the overlay, and Dynamic Stealth must treat Ice and Fire statues and
 * stoned entities as petrified. FantasticLib's reflection lookups must give null for a null class,
 * and Locks' render and tick handlers must cope with a player without a selection. Mob Amputation
 * must hide amputated parts on the model and its armour, then restore them after rendering. The
 * mods load once for the class, so changed config flags are reset in finally.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fantasticsource.dynamicstealth.compat.CompatIceAndFire;
import com.fantasticsource.tools.ReflectionTool;
import com.github.alexthe666.iceandfire.api.IEntityEffectCapability;
import com.github.alexthe666.iceandfire.entity.EntityStoneStatue;

import hunternif.mc.atlas.RegistrarAntiqueAtlas;

import kenkron.antiqueatlasoverlay.AAORenderEventReceiver;

import me.ichun.mods.mobamputation.client.core.EventHandlerClient;
import me.ichun.mods.mobamputation.client.entity.EntityGib;
import me.ichun.mods.mobamputation.client.render.ModelGib;

import melonslise.locks.client.event.LocksClientEvents;
import melonslise.locks.common.capability.ISelection;
import melonslise.locks.common.event.LocksEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peltaro.ourotweaker.config.OUROTweakerConfig;

public class PatchesTest
{
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();
    static final World WORLD = new World();

    @BeforeClass
    public static void start()
    {
        Loader.instance().loadMods(GAME.getRoot());
    }

    /** A player whose capabilities all answer with the given instance. */
    static EntityPlayerSP playerWith(Object capability)
    {
        // Every capability type gets the same answer: null stands for a missing capability, and a
        // RuntimeException makes the lookup itself fail.
        return new EntityPlayerSP(WORLD)
        {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getCapability(Capability<T> type, EnumFacing facing)
            {
                if (capability instanceof RuntimeException)
                {
                    throw (RuntimeException) capability;
                }
                return (T) capability;
            }
        };
    }

    @Test
    public void atlasAnywhereInTheInventoryShowsItsOverlay()
    {
        EntityPlayerSP player = new EntityPlayerSP(WORLD);
        // The damage value, 7, is what getPlayerAtlas returns as the atlas id.
        player.field_71071_by.func_70299_a(20, new ItemStack(RegistrarAntiqueAtlas.ATLAS, 1, 7));
        assertEquals(Integer.valueOf(7), AAORenderEventReceiver.getPlayerAtlas(player));
        try
        {
            // With the inventory overlay off, the atlas at slot 20 is no longer found, while one
            // placed at slot 3 is.
            OUROTweakerConfig.ANTIQUE_ATLAS.enableInventoryOverlay = false;
            assertNull(AAORenderEventReceiver.getPlayerAtlas(player));
            player.field_71071_by.func_70299_a(3, new ItemStack(RegistrarAntiqueAtlas.ATLAS, 1, 4));
            assertEquals(Integer.valueOf(4), AAORenderEventReceiver.getPlayerAtlas(player));
        }
        finally
        {
            OUROTweakerConfig.ANTIQUE_ATLAS.enableInventoryOverlay = true;
        }
    }

    @Test
    public void statuesAndStonedEntitiesArePetrified()
    {
        assertTrue(CompatIceAndFire.isPetrified(new EntityStoneStatue(WORLD)));
        // The lambdas answer petrified directly; a throwing lookup, a plain entity and null must
        // all give false rather than throw.
        assertTrue(CompatIceAndFire.isPetrified(playerWith((IEntityEffectCapability) () -> true)));
        assertFalse(CompatIceAndFire.isPetrified(playerWith((IEntityEffectCapability) () -> false)));
        assertFalse(CompatIceAndFire.isPetrified(playerWith(new IllegalStateException("no capability"))));
        assertFalse(CompatIceAndFire.isPetrified(new Entity(WORLD)));
        assertFalse(CompatIceAndFire.isPetrified(null));
    }

    /**
     * Members looked up by name below; their bodies never run.
     */
    static class Target
    {
        int first;

        void run(int times)
        {
        }

        static class Inner
        {
        }
    }

    @Test
    public void reflectionLookupsGiveNullForANullClass()
    {
        // A null class gives null from each of the three lookups instead of throwing.
        assertNull(ReflectionTool.getField(false, null, "first"));
        assertNull(ReflectionTool.getMethod(false, null, new Class[] {int.class}, "run"));
        assertNull(ReflectionTool.getInternalClass(null, "Inner"));
        // Names are tried in order: missing isn't found, so first is returned; with missing alone
        // the result is null.
        assertEquals("first", ReflectionTool.getField(false, Target.class, "missing", "first").getName());
        assertNull(ReflectionTool.getField(false, Target.class, "missing"));
        assertEquals("run", ReflectionTool.getMethod(false, Target.class, new Class[] {int.class}, "run").getName());
        assertSame(Target.Inner.class, ReflectionTool.getInternalClass(Target.class, "Inner"));
    }

    static class Selection implements ISelection
    {
        /**
         * The render check reads this x of 3 back from the first quad's left edge.
         */
        BlockPos pos = new BlockPos(3, 4, 5);

        @Override
        public BlockPos get()
        {
            return pos;
        }

        @Override
        public void set(BlockPos pos)
        {
            this.pos = pos;
        }
    }

    @Test
    public void locksHandlersCopeWithAMissingSelection()
    {
        Tessellator.func_178181_a().drawn.clear();
        // A null capability stands for a player without a selection: neither handler may throw,
        // and nothing is drawn.
        Minecraft.func_71410_x().field_71439_g = playerWith(null);
        LocksClientEvents.onRenderWorld(new RenderWorldLastEvent());
        LocksEvents.onPlayerTick(new TickEvent.PlayerTickEvent(playerWith(null)));
        assertTrue(Tessellator.func_178181_a().drawn.isEmpty());

        Selection selection = new Selection();
        Minecraft.func_71410_x().field_71439_g = playerWith(selection);
        LocksClientEvents.onRenderWorld(new RenderWorldLastEvent());
        assertEquals(3, Tessellator.func_178181_a().drawn.get(0).left, 0);
        // The field is package-private, so the handler can only clear it through set(null).
        LocksEvents.onPlayerTick(new TickEvent.PlayerTickEvent(playerWith(selection)));
        assertNull(selection.get());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void amputatedPartsAreHiddenOnTheModelAndItsArmourThenRestored()
    {
        // One body model and two armour models, handed to the layer as leggings and armour.
        ModelBiped model = new ModelBiped(), leggings = new ModelBiped(), armor = new ModelBiped();
        ModelRenderer leggingsHead = leggings.field_78116_c, armorLeftArm = armor.field_178724_i, armorRightArm = armor.field_178723_h;
        RenderBiped<EntityLivingBase> renderer = new RenderBiped<>(model);
        renderer.func_177094_a(new LayerArmorBase<>(leggings, armor));
        EntityLivingBase mob = new EntityLivingBase(WORLD);
        EventHandlerClient handler = new EventHandlerClient();
        EntityGib[] gibs = {new EntityGib(), new EntityGib(), new EntityGib()};
        // Only gibs 0 and 2 are detached; the asserts expect field_78116_c, field_178720_f and
        // field_178723_h hidden and field_178724_i kept.
        gibs[0].attached = gibs[2].attached = false;
        handler.amputationMap.put(mob, gibs);

        handler.onRenderLivingPre(new RenderLivingEvent.Pre(mob, renderer));
        assertFalse(model.field_78116_c.field_78806_j || model.field_178720_f.field_78806_j || model.field_178723_h.field_78806_j);
        assertTrue(model.field_178724_i.field_78806_j);
        // On armour models the same parts are swapped for ModelGib.emptyModel rather than hidden;
        // the leggings lose only the first two, and the armour's left arm stays its own instance.
        for (ModelRenderer part : new ModelRenderer[] {leggings.field_78116_c, leggings.field_178720_f, armor.field_78116_c, armor.field_178720_f, armor.field_178723_h})
        {
            assertSame(ModelGib.emptyModel, part);
        }
        assertSame(armorLeftArm, armor.field_178724_i);

        // Post restores visibility and puts back the very instances held before.
        handler.onRenderLivingPost(new RenderLivingEvent.Post(mob, renderer));
        assertTrue(model.field_78116_c.field_78806_j && model.field_178720_f.field_78806_j && model.field_178723_h.field_78806_j);
        assertSame(leggingsHead, leggings.field_78116_c);
        assertSame(armorRightArm, armor.field_178723_h);

        // A mob absent from the map, and a renderer that is a plain RenderLivingBase, must each
        // leave the restored parts visible.
        handler.onRenderLivingPre(new RenderLivingEvent.Pre(new EntityLivingBase(WORLD), renderer));
        handler.onRenderLivingPre(new RenderLivingEvent.Pre(mob, new RenderLivingBase<>(model)));
        assertTrue(model.field_78116_c.field_78806_j && model.field_178723_h.field_78806_j);
    }
}
