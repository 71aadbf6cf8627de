/*
 * Holds a bound wallet's data: account id, name, type and label, background image URL, a list of
 * cards, and personal and enterprise amount blocks. Each card has an available-balance text, a
 * list of balance entries and a list of balance-distribution amounts. A balance entry can carry a
 * popup prompt with a title, description, button text and titled content items.
 * getPersonalTotalAmount reads only the first card, so the order of the card list decides its
 * result. PaymentWalletList wraps a list of these wallets, and every nested type extends
 * PaymentBaseEntity like the outer class.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

public class PaymentWalletMethod extends PaymentBaseEntity {

    /**
     * Same value as PaymentMethodInfo.PAY_METHOD_WALLET, so a wallet matches the item type that
     * getItemType returns for bindType "JALVABEX_CASH".
     */
    public static final int PAY_METHOD_WALLET = 5;
    private String accountId;
    private String walletName;
    private String walletType;
    private String walletTypeLabel;
    private String bgUrl;
    private List<PaymentWalletCardInfo> cardList;
    private PaymentWalletAmountInfo personalAmount;
    private PaymentWalletAmountInfo enterpriseAmount;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getWalletName() {
        return walletName;
    }

    /**
     * Returns "" when CollectionUtils reports the card list as empty. Otherwise it returns the
     * first card's availBalanceTxt, which can itself be null. Example: cards with texts "12.00"
     * and "3.00" give "12.00"; later cards are not added in.
     */
    public String getPersonalTotalAmount() {
        if (CollectionUtils.checkCollectionEmpty(cardList)) {
            return "";
        }
        return cardList.get(0).getAvailBalanceTxt();
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getWalletTypeLabel() {
        return walletTypeLabel;
    }

    public void setWalletTypeLabel(String walletTypeLabel) {
        this.walletTypeLabel = walletTypeLabel;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public List<PaymentWalletCardInfo> getCardList() {
        return cardList;
    }

    public void setCardList(List<PaymentWalletCardInfo> cardList) {
        this.cardList = cardList;
    }

    /**
     * One card in the wallet. Its available-balance title and text are display strings, not
     * numbers, so no arithmetic is done on them here.
     */
    public static class PaymentWalletCardInfo extends PaymentBaseEntity {
        private String cardId;
        private String availBalanceTitle;
        private String availBalanceTxt;
        /**
         * Only a getter is exposed; nothing in this class sets this list.
         */
        private List<PaymentWalletAmountInfo> balanceDistributionList;

        /**
         * Per-balance entries shown for the card; each can open its own popup through
         * balancePopup.
         */
        private List<PaymentBalanceInfo> balanceList;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getAvailBalanceTitle() {
            return availBalanceTitle;
        }

        public void setAvailBalanceTitle(String availBalanceTitle) {
            this.availBalanceTitle = availBalanceTitle;
        }

        public String getAvailBalanceTxt() {
            return availBalanceTxt;
        }

        public void setAvailBalanceTxt(String availBalanceTxt) {
            this.availBalanceTxt = availBalanceTxt;
        }

        public List<PaymentBalanceInfo> getBalanceList() {
            return balanceList;
        }

        public void setBalanceList(List<PaymentBalanceInfo> balanceList) {
            this.balanceList = balanceList;
        }

        public List<PaymentWalletAmountInfo> getBalanceDistributionList() {
            return balanceDistributionList;
        }
    }

    /**
     * One balance line with a title and label, plus an optional popup explaining it.
     */
    public static class PaymentBalanceInfo extends PaymentBaseEntity {
        private String balanceTitle;
        private String balanceLabel;
        /**
         * May be null when the entry has no popup to show.
         */
        private PromptInfo balancePopup;


        public String getBalanceTitle() {
            return balanceTitle;
        }

        public void setBalanceTitle(String balanceTitle) {
            this.balanceTitle = balanceTitle;
        }

        public String getBalanceLabel() {
            return balanceLabel;
        }

        public void setBalanceLabel(String balanceLabel) {
            this.balanceLabel = balanceLabel;
        }

        public PromptInfo getBalancePopup() {
            return balancePopup;
        }

        public void setBalancePopup(PromptInfo balancePopup) {
            this.balancePopup = balancePopup;
        }
    }

    /**
     * Popup contents: a title, a description, the button text and a list of title/content items
     * shown in list order.
     */
    public static class PromptInfo extends PaymentBaseEntity {
        private String title;
        private String desc;
        private String button;
        private List<PromptItem> contents;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public List<PromptItem> getContents() {
            return contents;
        }

        public void setContents(List<PromptItem> contents) {
            this.contents = contents;
        }
    }

    /**
     * One titled paragraph inside a PromptInfo popup.
     */
    public static class PromptItem extends PaymentBaseEntity {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Amount block with title, label, available balance, remark and type, all as strings. Only
     * getters exist, so no code shown here fills these fields.
     */
    public static class PaymentWalletAmountInfo extends PaymentBaseEntity {
        private String balanceTitle;
        private String balanceLabel;
        private String availBalance;
        private String additionalRemark;
        private String balanceType;


        public String getBalanceLabel() {
            return balanceLabel;
        }

        public String getAdditionalRemark() {
            return additionalRemark;
        }

        public String getBalanceType() {
            return balanceType;
        }

        public String getBalanceTitle() {
            return balanceTitle;
        }

        public String getAvailBalance() {
            return availBalance;
        }
    }

    /**
     * Wrapper holding a list of wallets, for example the wallets offered for binding.
     */
    public static class PaymentWalletList extends PaymentBaseEntity {
        private List<PaymentWalletMethod> walletMethods;

        public List<PaymentWalletMethod> getWalletMethods() {
            return walletMethods;
        }

        public void setWalletMethods(List<PaymentWalletMethod> walletMethods) {
            this.walletMethods = walletMethods;
        }
    }
}
