/*
 * Property change with the fixed key "managementYears" and an Integer value passed through
 * unchanged.
 */
package com.gallazo.app.android.network.request.user;

public class ManageYearModifyRequest extends BasePropertyModifyRequest<Integer> {
    public ManageYearModifyRequest(Integer managementYears)    {
        super("managementYears", managementYears);
    }
}
