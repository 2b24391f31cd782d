/*
 * Implements ServiceContract.Model without adding or overriding any members.
 */
package com.beltetix.propertymanager.model

import com.beltetix.propertymanager.contract.ServiceContract

class ServiceModel : ServiceContract.Model
