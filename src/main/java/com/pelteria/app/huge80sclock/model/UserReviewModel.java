package com.pelteria.app.huge80sclock.model;

/**
 * One user review shown on the upsell screen; initials stand in for an avatar.
 */
public class UserReviewModel {

    private final int id;
    private final String review;
    private final String name;
    private final String initials;

    public UserReviewModel(int id, String review, String name, String initials) {
        this.id = id;
        this.review = review;
        this.name = name;
        this.initials = initials;
    }

    public int getId() {
        return id;
    }

    public String getReview() {
        return review;
    }

    public String getName() {
        return name;
    }

    public String getInitials() {
        return initials;
    }
}
