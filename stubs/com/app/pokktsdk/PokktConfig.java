/*
 * Stand-in for the ad SDK's config (the SDK itself can't be had here): a field and setter for each
 * value the plug-in sets, the getters that PokktManager reads, and a toString listing every field.
 */
package com.app.pokktsdk;

import java.lang.reflect.Field;
import java.util.StringJoiner;

import com.app.pokktsdk.enums.PokktIntegrationType;

public class PokktConfig {

	private String securityKey;
	private String applicationId;
	private PokktIntegrationType integrationType;
	private boolean autoCacheVideo;
	private String thirdPartyUserId;
	private boolean closeOnSuccessFlag;
	private String offerWallAssetValue;
	private String screenName;
	private boolean incentivised;
	private boolean skipEnabled;
	private int defaultSkipTime;
	private String customSkipMessage;
	private boolean backButtonDisabled;
	private String name;
	private String age;
	private String sex;
	private String mobileNo;
	private String emailAddress;
	private String location;
	private String birthday;
	private String maritalStatus;
	private String facebookId;
	private String twitterHandle;
	private String education;
	private String nationality;
	private String employment;
	private String maturityRating;

	public void setSecurityKey(String securityKey) {
		this.securityKey = securityKey;
	}

	public String getSecurityKey() {
		return securityKey;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setIntegrationType(PokktIntegrationType integrationType) {
		this.integrationType = integrationType;
	}

	public PokktIntegrationType getIntegrationType() {
		return integrationType;
	}

	public void setAutoCacheVideo(boolean autoCacheVideo) {
		this.autoCacheVideo = autoCacheVideo;
	}

	public boolean isAutoCacheVideo() {
		return autoCacheVideo;
	}

	public void setThirdPartyUserId(String thirdPartyUserId) {
		this.thirdPartyUserId = thirdPartyUserId;
	}

	public void setCloseOnSuccessFlag(boolean closeOnSuccessFlag) {
		this.closeOnSuccessFlag = closeOnSuccessFlag;
	}

	public boolean isCloseOnSuccessFlag() {
		return closeOnSuccessFlag;
	}

	public void setOfferWallAssetValue(String offerWallAssetValue) {
		this.offerWallAssetValue = offerWallAssetValue;
	}

	public String getOfferWallAssetValue() {
		return offerWallAssetValue;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setIncentivised(boolean incentivised) {
		this.incentivised = incentivised;
	}

	public boolean isIncentivised() {
		return incentivised;
	}

	public void setSkipEnabled(boolean skipEnabled) {
		this.skipEnabled = skipEnabled;
	}

	public boolean isSkipEnabled() {
		return skipEnabled;
	}

	public void setDefaultSkipTime(int defaultSkipTime) {
		this.defaultSkipTime = defaultSkipTime;
	}

	public int getDefaultSkipTime() {
		return defaultSkipTime;
	}

	public void setCustomSkipMessage(String customSkipMessage) {
		this.customSkipMessage = customSkipMessage;
	}

	public String getCustomSkipMessage() {
		return customSkipMessage;
	}

	public void setBackButtonDisabled(boolean backButtonDisabled) {
		this.backButtonDisabled = backButtonDisabled;
	}

	public boolean isBackButtonDisabled() {
		return backButtonDisabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public void setTwitterHandle(String twitterHandle) {
		this.twitterHandle = twitterHandle;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setEmployment(String employment) {
		this.employment = employment;
	}

	public void setMaturityRating(String maturityRating) {
		this.maturityRating = maturityRating;
	}

	/** Every field as name=value. */
	@Override
	public String toString() {
		StringJoiner text = new StringJoiner(", ", "PokktConfig{", "}");
		for (Field field : PokktConfig.class.getDeclaredFields()) {
			try {
				text.add(field.getName() + "=" + field.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return text.toString();
	}
}
