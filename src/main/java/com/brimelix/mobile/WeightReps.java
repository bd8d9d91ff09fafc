package com.brimelix.mobile;

public final class WeightReps {
	public String key;
	public String value;
	public String note;
	// the label argument is accepted but not stored
	public WeightReps(MobileWeightTrainer x,String label,String k,String v,String n){
		key=k;
		value=v;
		note=n;
		
	}
	/**
	 * This constructor leaves note null, unlike the five-argument form, so readers of note must
	 * handle null.
	 */
	public WeightReps(MobileWeightTrainer x,String label,String k,String v){
		key=k;
		value=v;
	}
}
