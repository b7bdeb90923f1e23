/*
 * Groups the payment, ad and statistics configuration lists into one object.
 */
package com.cloud.configs;

import java.util.List;

public class SdkConfig {

    public List<PayConfig> payConfig;
    public List<AdConfig> adConfig;
    public List<StatisticsConfig> statisticsConfig;

}
