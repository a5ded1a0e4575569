/*
 * Callback for when an emitter's last live particle is removed.
 */
package com.belberex.renderer.particleSystem.state;

public interface IParticleStateListener
{
  public void onParticlesDisappeared();
}
