/*
 * Models one page of approvals as a JSON object: the items, a kind string and a next-page token,
 * each bound to a JSON key through @Key. Setters return this, so calls can be chained. The clone
 * and set overrides only narrow the inherited return type.
 */
package com.google.api.services.drive.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class ApprovalList extends GenericJson {
   @Key
   private List<Approval> items;
   @Key
   private String kind;
   @Key
   private String nextPageToken;

   static {
      // The returned value is discarded, so the call runs only for its effect during class
      // initialization.
      Data.nullOf(Approval.class);
   }

   @Override
   public ApprovalList clone() {
      return (ApprovalList)super.clone();
   }

   public List<Approval> getItems() {
      return this.items;
   }

   public String getKind() {
      return this.kind;
   }

   public String getNextPageToken() {
      return this.nextPageToken;
   }

   @Override
   public ApprovalList set(String fieldName, Object value) {
      return (ApprovalList)super.set(fieldName, value);
   }

   /**
    * Stores the caller's list reference as is, so later changes to that list show up here.
    */
   public ApprovalList setItems(List<Approval> items) {
      this.items = items;
      return this;
   }

   public ApprovalList setKind(String kind) {
      this.kind = kind;
      return this;
   }

   public ApprovalList setNextPageToken(String nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
   }
}
