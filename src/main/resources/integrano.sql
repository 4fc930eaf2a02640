-- Database of the program: every table that the code reads or writes.
-- Load it with: mariadb -h 127.0.0.1 -u root < src/main/resources/integrano.sql
-- Columns read by position keep the order of their readers (FunzioniDati, ExcelExport).
CREATE DATABASE IF NOT EXISTS Integrano;
USE Integrano;

CREATE TABLE IF NOT EXISTS Distro (id INT PRIMARY KEY, name VARCHAR(64), version VARCHAR(32));
INSERT IGNORE INTO Distro (id, name, version) VALUES (1, 'Integrano', '20241120');

CREATE TABLE IF NOT EXISTS Partners (id INT PRIMARY KEY, name VARCHAR(255), sigla VARCHAR(64), int_ext VARCHAR(16),
  contatto VARCHAR(255), mail_u VARCHAR(255), mail_d VARCHAR(255), tel_u VARCHAR(64), tel_d VARCHAR(64),
  dipart VARCHAR(255), note TEXT, usr VARCHAR(64), psw VARCHAR(255), admin VARCHAR(4));

CREATE TABLE IF NOT EXISTS NM_portfolio (id INT PRIMARY KEY, id_owners VARCHAR(16), sigla VARCHAR(64), int_ext VARCHAR(16),
  name VARCHAR(255), owner VARCHAR(64), note TEXT);

-- the nine portfolios of the partners' tests and methods
CREATE TABLE IF NOT EXISTS PCHEM_portfolio (id INT AUTO_INCREMENT PRIMARY KEY, colon INT, value VARCHAR(16),
  id_owner VARCHAR(16), sig_owner VARCHAR(64), Descrizione VARCHAR(255), Qnt VARCHAR(64), Avai VARCHAR(64),
  Duration VARCHAR(64), Destruc VARCHAR(64), Cost VARCHAR(64), Um VARCHAR(64));
CREATE TABLE IF NOT EXISTS FUNCTS_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS HUMAN_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS ECOTOX_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS EMISSION_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS EXPOSURE_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS SUSTA_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS SYNTHESIS_portfolio LIKE PCHEM_portfolio;
CREATE TABLE IF NOT EXISTS INCO_portfolio LIKE PCHEM_portfolio;

CREATE TABLE IF NOT EXISTS CHARA_portfolio (id INT AUTO_INCREMENT PRIMARY KEY, id_chars VARCHAR(16), name_chars VARCHAR(64),
  colon VARCHAR(64), value VARCHAR(16), id_owner VARCHAR(16), sig_owner VARCHAR(64));

CREATE TABLE IF NOT EXISTS Pchem (rigo INT, idowner VARCHAR(16), Owner VARCHAR(64), NMid VARCHAR(16), NM VARCHAR(255),
  TEM VARCHAR(255), SEM VARCHAR(255), XRD VARCHAR(255), DLS VARCHAR(255), ZPOT VARCHAR(255), pH VARCHAR(255),
  UVVIS VARCHAR(255), NMR VARCHAR(255), Raman VARCHAR(255), quantum VARCHAR(255), SurfaceArea VARCHAR(255),
  Invitro VARCHAR(255), cultivation VARCHAR(255), Oxidative VARCHAR(255), FTIR VARCHAR(255), Skin VARCHAR(255),
  Functional VARCHAR(255), Electrospinning VARCHAR(255), MPPS VARCHAR(255), Amount VARCHAR(255), Fastness VARCHAR(255),
  Abrasion VARCHAR(255), Antiviral VARCHAR(255), Antimicrobial VARCHAR(255), Antifungi VARCHAR(255), Notes TEXT);

-- life-cycle case studies
CREATE TABLE IF NOT EXISTS LC_data (id INT PRIMARY KEY, id_owner VARCHAR(16), owner VARCHAR(64), ownername VARCHAR(255),
  casename VARCHAR(255), date VARCHAR(16), dater VARCHAR(16), hps TEXT, cutoff TEXT, part_invol VARCHAR(255),
  type VARCHAR(4), nm_id VARCHAR(16), nm_name VARCHAR(255), scope TEXT, system TEXT, boundaries TEXT, fun_unit TEXT,
  goal TEXT, objectives TEXT, criteria TEXT, strategy TEXT, strategy_type VARCHAR(255), Syn_id VARCHAR(16),
  Syn_ownerid VARCHAR(16), Syn_name VARCHAR(255), Inc_id VARCHAR(16), Inc_ownerid VARCHAR(16), Inc_name VARCHAR(255),
  LC_Usephase TEXT, LC_Usekeys TEXT, LC_EOL TEXT, LC_EOLkeys TEXT, LC_EOLtype TEXT, LC_Economic TEXT, LC_SocialLC TEXT,
  State VARCHAR(32));

CREATE TABLE IF NOT EXISTS LC_KPI (id INT PRIMARY KEY, idLC VARCHAR(16), nameLC VARCHAR(255), KPI_id VARCHAR(16),
  KPI_name VARCHAR(255), KPI_qnt VARCHAR(64), KPI_um VARCHAR(64), KPI_Rmin VARCHAR(64), KPI_Rmax VARCHAR(64),
  KPI_method VARCHAR(255), KPI_instr VARCHAR(255), KPI_minimize VARCHAR(16), KPI_below VARCHAR(16),
  KPI_below_val VARCHAR(64), KPI_above VARCHAR(16), KPI_above_val VARCHAR(64), KPI_dim_val VARCHAR(64),
  KPI_cha_val VARCHAR(64));
CREATE TABLE IF NOT EXISTS LC_PCF LIKE LC_KPI;

CREATE TABLE IF NOT EXISTS DIM_KDF (id INT PRIMARY KEY, id_Case VARCHAR(16), Casename VARCHAR(255), id_owner VARCHAR(16),
  owner VARCHAR(64), KDF_id VARCHAR(16), KDF_name VARCHAR(255), KDF_mu VARCHAR(64), KDF_min VARCHAR(64),
  KDF_max VARCHAR(64), KDF_cont VARCHAR(16), col_uno TEXT, col_due TEXT);

CREATE TABLE IF NOT EXISTS DIM_KPI_Safety (id INT PRIMARY KEY, id_Case VARCHAR(16), Casename VARCHAR(255),
  id_owner VARCHAR(16), owner VARCHAR(64), KPI_id VARCHAR(16), KPI_name VARCHAR(255), KPI_qnt VARCHAR(64),
  KPI_um VARCHAR(64), KPI_Rmin VARCHAR(64), KPI_Rmax VARCHAR(64), id_method VARCHAR(16), method VARCHAR(255),
  id_method_own VARCHAR(16), method_own VARCHAR(64), KPI_instr VARCHAR(255), KPI_minimize VARCHAR(16),
  KPI_below VARCHAR(16), KPI_below_val VARCHAR(64), KPI_above VARCHAR(16), KPI_above_val VARCHAR(64));
CREATE TABLE IF NOT EXISTS DIM_KPI_Environmental LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DIM_KPI_Cost LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DIM_KPI_Social LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DIM_KPI_Functional LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DIM_PCF LIKE DIM_KPI_Safety;

-- what DBFunction.CopyLC keeps of a deleted case (SELECT *: same columns)
CREATE TABLE IF NOT EXISTS DEL_LC_data LIKE LC_data;
CREATE TABLE IF NOT EXISTS DEL_DIM_KDF LIKE DIM_KDF;
CREATE TABLE IF NOT EXISTS DEL_DIM_KPI_Safety LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DEL_DIM_KPI_Environmental LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DEL_DIM_KPI_Cost LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DEL_DIM_KPI_Social LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DEL_DIM_KPI_Functional LIKE DIM_KPI_Safety;
CREATE TABLE IF NOT EXISTS DEL_DIM_PCF LIKE DIM_KPI_Safety;

CREATE TABLE IF NOT EXISTS Design_Cases (id INT PRIMARY KEY, id_case INT, id_partner VARCHAR(16),
  partner VARCHAR(255), ownername VARCHAR(255), casename VARCHAR(255), date VARCHAR(16), dater VARCHAR(16),
  scope TEXT, LC_id VARCHAR(16), LC_name VARCHAR(255), LC_type VARCHAR(4), NM_id VARCHAR(16), NM_name VARCHAR(255));

-- orders between partners and what their production leaves
CREATE TABLE IF NOT EXISTS Orders (id INT AUTO_INCREMENT PRIMARY KEY, from_id VARCHAR(16), from_name VARCHAR(64),
  to_id VARCHAR(16), to_name VARCHAR(64), data VARCHAR(16), datar VARCHAR(16), LC_id VARCHAR(16), LC_name VARCHAR(255),
  qnt VARCHAR(64), um VARCHAR(64), elem VARCHAR(255), note TEXT, NM_id VARCHAR(16), NM_name VARCHAR(255),
  Type VARCHAR(32), Stato VARCHAR(32), start_date VARCHAR(16), start_note TEXT, end_date VARCHAR(16), end_note TEXT);

CREATE TABLE IF NOT EXISTS Labels (id INT AUTO_INCREMENT PRIMARY KEY, Order_id VARCHAR(16), LC_id VARCHAR(16),
  Lab_uno VARCHAR(255), Lab_due VARCHAR(255), Lab_tre VARCHAR(255), Lab_quattro VARCHAR(255), Lab_cinque VARCHAR(255),
  LB_tex VARCHAR(255), LB LONGBLOB);

CREATE TABLE IF NOT EXISTS TechSheetSYN (id INT AUTO_INCREMENT PRIMARY KEY, orderid VARCHAR(16), LAB_LC_id VARCHAR(16),
  LAB_LC_name VARCHAR(255), LAB_from_id VARCHAR(16), data VARCHAR(16), sample_desc TEXT, lot_numb TEXT,
  total_sample TEXT, vials TEXT, am_sample_vials TEXT, formulation TEXT, source TEXT, coating TEXT, suspension TEXT,
  colour TEXT, absorbance TEXT, ph TEXT, potential TEXT, isoelectric TEXT, particle_size TEXT, coating_inf TEXT,
  other TEXT, storage TEXT, shipment TEXT, stability TEXT, instructions TEXT, notes TEXT, Label VARCHAR(255));
CREATE TABLE IF NOT EXISTS TechSheetINC LIKE TechSheetSYN;

-- read by the documents of an LC case; nothing in the program fills them yet
CREATE TABLE IF NOT EXISTS BarCode (id INT AUTO_INCREMENT PRIMARY KEY, LC_id VARCHAR(16));
CREATE TABLE IF NOT EXISTS OrderSheet (id INT AUTO_INCREMENT PRIMARY KEY, LC_id VARCHAR(16));
CREATE TABLE IF NOT EXISTS HistoryLC (id INT AUTO_INCREMENT PRIMARY KEY, LC_id VARCHAR(16));
