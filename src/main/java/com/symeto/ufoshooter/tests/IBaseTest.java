/*
 * Combines frame drawing and loop callbacks so that one test object can register with both
 * managers.
 */
package com.symeto.ufoshooter.tests;

import com.belberex.renderer.drawManager.IFrameDrawer;
import com.belberex.timing.loop.ILoopListener;

public interface IBaseTest extends IFrameDrawer, ILoopListener {

}
