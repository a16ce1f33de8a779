/*
 * Builds a JSON body holding a message plus two reviewer lists, one of reviewers to add and one of
 * reviewers to replace, each bound by @Key. Setters return this for chaining. The clone and set
 * overrides cast the GenericJson results back to this type.
 */
package com.google.api.services.drive.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class ReassignApprovalRequest extends GenericJson {
   @Key
   private List<AddReviewer> addReviewers;
   @Key
   private String message;
   @Key
   private List<ReplaceReviewer> replaceReviewers;

   static {
      // Runs once at class initialization; the returned value is discarded.
      Data.nullOf(AddReviewer.class);
   }

   @Override
   public ReassignApprovalRequest clone() {
      // The copy's depth is whatever GenericJson.clone provides; this override only casts the
      // result.
      return (ReassignApprovalRequest)super.clone();
   }

   public List<AddReviewer> getAddReviewers() {
      return this.addReviewers;
   }

   public String getMessage() {
      return this.message;
   }

   public List<ReplaceReviewer> getReplaceReviewers() {
      return this.replaceReviewers;
   }

   @Override
   public ReassignApprovalRequest set(String fieldName, Object value) {
      return (ReassignApprovalRequest)super.set(fieldName, value);
   }

   /**
    * Keeps the caller's list reference rather than a copy, so edits to that list later alter this
    * request.
    */
   public ReassignApprovalRequest setAddReviewers(List<AddReviewer> addReviewers) {
      this.addReviewers = addReviewers;
      return this;
   }

   public ReassignApprovalRequest setMessage(String message) {
      this.message = message;
      return this;
   }

   public ReassignApprovalRequest setReplaceReviewers(List<ReplaceReviewer> replaceReviewers) {
      this.replaceReviewers = replaceReviewers;
      return this;
   }
}
