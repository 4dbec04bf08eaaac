package ads.request;

import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.uf1;

import i0.g_2;

import l2.AdConfig;

import n3.f0_2;

import o3.t_2;

import p3.d_2;

import q2.z_2;

public final class AdRequestHandler {

  public final AdConfig client;

  public AdRequestHandler(g_2 client) {
    this.client = client;
  }

  /**
   * Builds an AdRequestBlock bound to this handler and the given request, with null as its third
   * argument.
   */
  public w2.a_2 execute(i0.a_2 request) {
    uf1.f(request, "request");

    d_2 dispatcher = f0_2.a;
    return z_2.a(
        mp0.a(uf1.a(t_2.a), new AdRequestBlock(this, request, null)));
  }
}
