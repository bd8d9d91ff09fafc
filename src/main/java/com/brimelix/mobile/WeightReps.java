package com.brimelix.mobile;

/**
 * All three fields are public and set only by the constructors; nothing here checks them for null
 * or number format.
 */
public final class WeightReps {
	public String weight;
	public String reps;
	public String improvement;
	// the setNumber argument is accepted but not stored
	public WeightReps(MobileWeightTrainer x,String setNumber,String weight_,String reps_,String improvement_){
		weight=weight_;
		reps=reps_;
		improvement=improvement_;
		
	}
	/**
	 * This constructor leaves improvement null, unlike the five-argument form, so readers of
	 * improvement must handle null.
	 */
	public WeightReps(MobileWeightTrainer x,String setNumber,String weight_,String reps_){
		weight=weight_;
		reps=reps_;
	}
}
