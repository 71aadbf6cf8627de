package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;

import com.github.jasminb.jsonapi.annotations.Type;

/** A financial disclosure an order carries (its "financial_disclosures"), shown where the region asks for it. */
@Type("financial_disclosure")
public class FinancialDisclosure extends BaseModel {
}
