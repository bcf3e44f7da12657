/*
 * Builds a driving-license verification call: the name, car number and vehicle type set through
 * the setters are validated by check(), placed as text parameters under the API method
 * "realid.vehicle.drivingLicense", sent with GET, and answered with a
 * VehicleDrivingLicenseVerifyResponse.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.VehicleDrivingLicenseVerifyResponse;

import java.util.Map;

/**
 * <p>行驶证信息核验请求</p>
 *
 */
public class VehicleDrivingLicenseVerifyRequest
        extends BaseApiRequest<VehicleDrivingLicenseVerifyResponse> {

    /**
     * The three fields start as null and change only through their setters, so check() and
     * getTextParams() see whatever was set last.
     */
    private String name;
    private String carNumber;
    private String vehicleType;

    @Override
    public String getApiMethodName() {
        return "realid.vehicle.drivingLicense";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Each key equals its field's name, so renaming a field must not change its key string.
        final ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("name", name);
        txtParams.put("carNumber", carNumber);
        txtParams.put("vehicleType", vehicleType);
        return txtParams;
    }

    @Override
    public Class<VehicleDrivingLicenseVerifyResponse> getResponseClass() {
        return VehicleDrivingLicenseVerifyResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // All three fields are required; each goes through checkNotEmpty together with its
        // parameter name.
        RequestCheckUtils.checkNotEmpty(name, "name");
        RequestCheckUtils.checkNotEmpty(carNumber, "carNumber");
        RequestCheckUtils.checkNotEmpty(vehicleType, "vehicleType");
    }

    @Override
    public String getExecuteMethod() {
        return "GET";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
