/*
 * Declares the platform services that the shared game code calls without knowing the device: ads,
 * store links, sharing, sign-in, leaderboards and achievements, thread priority and the device
 * language code.
 */
package com.bridanex.tombofthebrain;

public interface Add {

	public StringBuilder reklama();

	public void proces();

	public void showAds(boolean show);
    public void loadAdmobAds();

    public void interstitialAds();
    public void loadinterstitialAds();
	public void loginGPGS();
	public void submitScoreGPGS(String scoreL, int score);
	public void unlockAchievementGPGS(String achievementId);
	public void unlockAchievementIncGPGS(String achievementId, double incAmount);
	public void getLeaderboardsGPGS();
	public void getLeaderboardGPGS(String scoreL);
	public void getAchievementsGPGS();
	public void share(String subject, String text);
	public void goToMarket(int choice);//choose hyperlink or other market
	public void rateit();
    public boolean getSignedInGPGS();
	/**
	 * Returns a language code such as "en", which Strings.checkLang matches by prefix.
	 */
	public String getLanguage();
}
