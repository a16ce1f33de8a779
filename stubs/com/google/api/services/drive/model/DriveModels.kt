// Stand-in for the Drive v3 models (google-api-services-drive) that the tree's ApprovalList and
// ReassignApprovalRequest hold. The served Drive jar can't be used: it defines those two as well.
package com.google.api.services.drive.model

import com.google.api.client.json.GenericJson

class Approval : GenericJson()

class AddReviewer : GenericJson()

class ReplaceReviewer : GenericJson()
