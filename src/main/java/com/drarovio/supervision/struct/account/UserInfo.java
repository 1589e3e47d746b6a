/*
 * Holds one account's details as plain mutable properties: a token, name, rules, the sub-bureau's
 * name, id and full name, a certificate, an enterprise count and a level. Each is set and read on
 * its own, with no validation or cross-field checks.
 */
package com.drarovio.supervision.struct.account;

import com.drarovio.supervision.common.utils.StringUtil;

public class UserInfo {
	
	private String token;
	private String name;
	private String rules;
	private String subBureau;   //分局中文名
	private String subBureau_id;  //分局id
	private String subBureau_fullName;  //分局的全称
	private String certificate; //执法证照
	/**
	 * Kept as text even though it holds a count, so any arithmetic needs the caller to parse it
	 * first.
	 */
	private String enterpriseCount; //有权限的企业的数量
	private String level;

    public String getToken() {
        // Unlike every other getter here, the token is passed through StringUtil.getString instead
        // of being returned raw, so callers get whatever that helper makes of an unset token.
        return StringUtil.getString(token);
    }

	public void setToken(String token) {
		this.token = token;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public String getSubBureau() {
		return subBureau;
	}

    public String getSubBureau_id() {
        return subBureau_id;
    }

    public void setSubBureau_id(String subBureau_id) {
        this.subBureau_id = subBureau_id;
    }

    public void setSubBureau(String subBureau) {
		this.subBureau = subBureau;
	}

    public String getSubBureau_fullName() {
        return subBureau_fullName;
    }

    public void setSubBureau_fullName(String subBureau_fullName) {
        this.subBureau_fullName = subBureau_fullName;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getEnterpriseCount() {
        return enterpriseCount;
    }

    public void setEnterpriseCount(String enterpriseCount) {
        this.enterpriseCount = enterpriseCount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
