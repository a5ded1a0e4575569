/*
 * A pooled beam bullet whose behaviour lives in two states. ChainFlyState extends the tip from the
 * start point and damages the first UFO it sweeps across. startDisappear then carries the start
 * and tip into ChainDisappearState, which fades the beam and destroys it. draw renders a textured
 * line from start to tip using the current fade alpha. create also plays a sound and spawns a
 * ChainShootFlash at the muzzle.
 */
package com.symeto.ufoshooter.game.entities.bullets.chain;

import com.symeto.ufoshooter.game.entities.bullets.BulletBase;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.math.Point;
import com.belberex.renderer.RendererUtils;

import javax.microedition.khronos.opengles.GL10;

public class BulletChain extends BulletBase
{
	public static final float DAMAGE = 35.0f;
	private static final float TRAIN_WIDTH = 5.0f;
	
	private float m_disappearAlpha = 1.0f;
	
	private ChainBaseState m_flyState;
	private ChainDisappearState m_disappearState;
	
	private BulletChain()
	{
		// Speed and damage are zero because move is overridden to run only the state. BulletBase
		// serves here only for findAffectedUfo.
		super(0.0f, 0.0f);
		
		m_flyState = new ChainFlyState(this);
		m_disappearState = new ChainDisappearState(this);
	}
	
	static public void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(BulletChain.class, new IObjectBuilder()
		{
			@Override
			public int getGrowthSize()
			{
				return 20;
			}
			
			@Override
			public Object create()
			{
				return new BulletChain();
			}
		});
	}
	
	static public BulletChain create(Point startPos)
	{
		BulletChain bullet = (BulletChain)GlobalPool.getInstance().create(BulletChain.class);
		bullet.init();
		// Must follow init, so that a reused pooled object starts in the fly state with full
		// alpha.
		bullet.startFly(startPos);
		
		Core.getSoundManager().playEffect("sounds/sndChainShoot.wav", false);
		
		ChainShootFlash flash = ChainShootFlash.create();
		flash.setPosition(startPos);
		
		return bullet;
	}
	
	private void startFly(Point startPos)
	{
		// Resets alpha a previous life may have faded to near zero.
		m_disappearAlpha = 1.0f;
		
		// Start and tip begin at the same point, so the first frame draws a zero-length line.
		m_flyState.init(startPos, startPos);
		setState(m_flyState);
	}
	
	@Override
	public void onRemoveFromList()
	{
		super.onRemoveFromList();

		GlobalPool.getInstance().free(this);
	}
	
	private ChainBaseState state()
	{
		return (ChainBaseState)getState();
	}
	
	void setDisappearAlpha(float disappearAlpha)
	{
		m_disappearAlpha = disappearAlpha;
	}
	
	void startDisappear()
	{
		// Copies the points from the current state; from the fly state this is the beam's start
		// and the tip it reached.
		m_disappearState.init(state().getStartPos(), state().getCurrPos());
		setState(m_disappearState);
	}
	
	@Override
	public void move(float tickTime)
	{
		// All motion and hit logic lives in the active state; a state must already be set, which
		// startFly does.
		getState().loop(tickTime);
	}

    @Override
    public void draw(GL10 gl)
    {
		// Resets the matrix because the line is drawn from the state's absolute points, not
		// relative to the entity position.
		gl.glLoadIdentity();

		Core.getTextureManager().bindTexture("bullets/chain/chain.png");
		
		RendererUtils.antiAliasedLine(gl, state().getStartPos(), 0, state().getCurrPos(), m_disappearAlpha, TRAIN_WIDTH);
    }
}
