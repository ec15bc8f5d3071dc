/*
 * Holds one AdsRewardClaimer, set once at construction and never reassigned.
 */
package holder2;

import app.ads.reward.AdsRewardClaimer;

public final class ServiceHolder {
   public final AdsRewardClaimer service;

   public ServiceHolder(AdsRewardClaimer service) {
      this.service = service;
   }
}
